/*
 * Callback that receives a start date and an end date together in one call.
 */
package app.datecallback;

import java.util.Date;

public interface DateRangeConsumer {

    void accept(Date start, Date end);
}
