/*
 * Runtime-retained annotation on a type that describes the request for an entity, read through
 * reflection. The request type defaults to GET, and the other optional members default to empty.
 */
package api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体对应的接口描述：请求路径、请求方式、请求参数名及其形式、附加请求头
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PullStates {
    String url();

    String type() default "GET";

    String[] reqValue() default {};

    String reqValueType() default "";

    String headerDescribe() default "";
}
