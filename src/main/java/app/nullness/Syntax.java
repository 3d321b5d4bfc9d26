/*
 * Type qualifier for strings that names the syntax they follow, such as the "RegEx" used by RegEx,
 * with when defaulting to ALWAYS.
 */
package app.nullness;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.When;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifier(applicableTo = String.class)
public @interface Syntax {
    String value();

    When when() default When.ALWAYS;
}
