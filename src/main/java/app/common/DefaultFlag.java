package app.common;

/**
 * 非接口字段默认值标志
 */
public class DefaultFlag {

    //标志 1：启用，0：不启用
    public static final int FLAG_ENABLED = 1;
}
