/*
 * Indexes 1 to 3 for the express, packaging and physical-goods service tabs.
 */
package app.common;

//服务条目tab的索引
public class TabIndex {

    public static final int STATE_ONE = 1;//快递tab索引

    public static final int STATE_TWO = 2;//代包装tab索引

    public static final int STATE_THREE = 3;//实物tab索引

}
