/*
 * Runtime Jackson annotation that names a builder's build method and the prefix of its
 * setter-style methods, with the defaults build and with. BuilderSettings copies those two strings
 * into final fields, so the settings can be passed around without the annotation.
 */
package json.annotation;

import com.fasterxml.jackson.annotation.JacksonAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置 JSON 反序列化构建器的方法名称与前缀。
 *
 * <ul>
 *   <li>{@link #buildMethodName()} - build 方法的名称。</li>
 *   <li>{@link #withPrefix()} - with 方法的前缀。</li>
 * </ul>
 */
@JacksonAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface JsonBuilderConfig {

    String DEFAULT_BUILD_METHOD = "build";

    String DEFAULT_WITH_PREFIX = "with";

    /**
     * build 的方法名
     */
    String buildMethodName() default DEFAULT_BUILD_METHOD;

    /**
     * 默认值为 with
     */
    String withPrefix() default DEFAULT_WITH_PREFIX;

    /**
     * 保存 build 方法名与 with 前缀的设置
     */
    class BuilderSettings {

        public final String buildMethodName;

        public final String withPrefix;

        public BuilderSettings(JsonBuilderConfig config) {
            // Reads both attributes from the annotation, so a use that gives no explicit values
            // yields build and with.
            this(config.buildMethodName(), config.withPrefix());
        }

        public BuilderSettings(String buildMethodName, String withPrefix) {
            // Stores the strings as given, with no null or empty check.
            this.buildMethodName = buildMethodName;
            this.withPrefix = withPrefix;
        }

    }

}
