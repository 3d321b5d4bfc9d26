package json.annotation;

import com.fasterxml.jackson.annotation.JacksonAnnotation;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 绑定 JsonDeserializer 的实现类，默认值是 JsonDeserializer 类。
 */
@JacksonAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface DeserializerBinding {

    // Defaults to the JsonDeserializer base class itself when no implementation class is given.
    Class<? extends JsonDeserializer> value() default JsonDeserializer.class;

}
