/*
 * Type qualifier for strings that holds a regular expression and its java.util.regex flags, with a
 * nested validator that rates constant values against them.
 */
package app.nullness;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifier(applicableTo = String.class)
public @interface PatternMatch {

    /**
     * value is itself marked RegEx, whose checker rates any string that fails to compile as NEVER.
     */
    @RegEx String value();

    // The int value is 0, by default.
    int flags() default 0;

    // Checks whether a constant string fully matches the pattern.
    class PatternMatchChecker implements TypeQualifierValidator<PatternMatch> {
        @Override
        public When forConstantValue(PatternMatch pm, Object value) {
            // The pattern is compiled again on every call, and flags go straight to
            // Pattern.compile. A non-String value makes the cast below throw instead of returning
            // NEVER.
            Pattern pattern = Pattern.compile(pm.value(), pm.flags());
            String string = (String) value;
            Matcher matcher = pattern.matcher(string);
            // matches() requires the whole string to match, so the pattern "a+" gives ALWAYS for
            // "aa" but NEVER for "baa".
            if (matcher.matches()) {
                return When.ALWAYS;
            } else {
                return When.NEVER;
            }
        }
    }
}
