/*
 * Callback that receives one Calendar value through its single accept method.
 */
package app.datecallback;

import java.util.Calendar;

public interface CalendarConsumer {

    void accept(Calendar calendar);
}
