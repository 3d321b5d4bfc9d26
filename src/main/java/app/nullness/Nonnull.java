/*
 * Type qualifier for nullness claims; its when element defaults to ALWAYS, and the nickname
 * annotations in this package are built on it.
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
public @interface Nonnull {
    When when() default When.ALWAYS;
}
