/*
 * Marks methods and constructors with a contract string, a purity flag and a mutates string; CLASS
 * retention keeps it out of runtime reflection.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Contract {
    @Literal String value() default "";
    boolean pure() default false;
    @Literal String mutates() default "";
}
