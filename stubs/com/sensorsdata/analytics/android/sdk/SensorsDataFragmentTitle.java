// Stand-in for the Sensors Analytics SDK's SensorsDataFragmentTitle, which no registry serves.
// FragmentTrackHelper reads it to title a fragment's screen view.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SensorsDataFragmentTitle {
    String title();
}
