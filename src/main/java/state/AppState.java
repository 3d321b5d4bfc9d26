package state;

/**
 * 运行中的全局开关
 */
public class AppState {

    /**
     * Flutter 页面关闭时是否通知 Flutter 端返回（interactivePop）；为 false 时只跳过一次
     */
    public static boolean updateFlagEnabled = true;
}
