/*
 * Listener that is told a range's start date and end date through separate onStart and onEnd
 * calls.
 */
package app.datecallback;

import java.util.Date;

public interface DateRangeListener {

    void onStart(Date date);

    void onEnd(Date date);
}
