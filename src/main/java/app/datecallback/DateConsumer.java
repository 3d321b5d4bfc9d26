/*
 * Callback that receives one Date value through its single accept method.
 */
package app.datecallback;

import java.util.Date;

public interface DateConsumer {

    void accept(Date date);
}
