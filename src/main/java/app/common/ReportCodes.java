package app.common;

/**
 * 数据上报埋点编码
 */

public class ReportCodes {
    //上传商品提交
    public static final String CODE_0040 = "Y0040";
    //新增逆向管理页结果
    public static final String CODE_0042 = "Y0042";
    //多图快速填充时间上报
    public static final String CODE_0044 = "Y0044";
    //一键上传-校对信息按钮
    public static final String CODE_0046 = "Y0046";
    //一键上传- 校对信息-去上传点击
    public static final String CODE_0048 = "Y0048";
}
