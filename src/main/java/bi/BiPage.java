/*
 * Runtime-retained type annotation carrying the page name reported to BI tracking.
 */
package bi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面埋点名称（BI 上报的页面名）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BiPage {
    String biPageName();
}
