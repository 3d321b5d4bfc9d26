/*
 * Nickname for Syntax("RegEx") that marks strings holding a regular expression; its nested checker
 * rates constants by whether they compile.
 */
package app.nullness;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.annotation.meta.TypeQualifierNickname;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Syntax("RegEx")
@TypeQualifierNickname
public @interface RegEx {
    When when() default When.ALWAYS;

    class RegExChecker implements TypeQualifierValidator<RegEx> {
        @Override
        public When forConstantValue(RegEx ann, Object value) {
            // Values that are not strings, including null, give NEVER rather than a cast failure.
            if (!(value instanceof String)) {
                return When.NEVER;
            }
            try {
                // The compiled pattern is thrown away, because only a PatternSyntaxException
                // matters here: "[a" gives NEVER and "a*" gives ALWAYS.
                Pattern.compile((String) value);
            } catch (PatternSyntaxException exc) {
                return When.NEVER;
            }
            return When.ALWAYS;
        }
    }
}
