/*
 * Holds the two int result codes, one positive and one negative.
 */
package app.constants;

public class StatusCodes {
    //成功
    public static final int success = 1;

    //失败
    public static final int failure = -1;

}
