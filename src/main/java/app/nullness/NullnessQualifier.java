/*
 * Runtime type qualifier with its own when element, which defaults to ALWAYS, so a bare use states
 * an ALWAYS claim.
 */
package app.nullness;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.When;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifier
public @interface NullnessQualifier {

    When when() default When.ALWAYS;

}
