/*
 * Fixed list of delivery cycles, looked up from the server value through getType.
 */
package constants;

/**
 * 发货周期：value 为提交给服务端的周期值（天数；-36 为36小时现货），name 为显示名，comment 为说明
 */
public class DeliveryCycleType {

    public enum Cycle {
        HOUR36("36小时", -36, "36小时内发货"),
        DAY1("24小时", 1, "24小时内发货"),
        DAY2("48小时", 2, "48小时内发货"),
        DAY3("三天内", 3, "3天内发货"),
        DAY4("四天内", 4, "4天内发货"),
        DAY1_5("五天内", 5, "5天内发货"),
        DAY6("六天内", 6, "6天内发货"),
        DAY7("七天内", 7, "7天内发货");

        /**
         * name is a display label; Enum.name() still returns the constant's identifier, such as
         * HOUR36.
         */
        public final String name;
        public final int value;
        public final String comment;

        Cycle(String name, int value, String comment) {
            this.name = name;
            this.value = value;
            this.comment = comment;
        }

        /**
         * 按周期值查找，没有对应的周期时返回 null
         */
        public static Cycle getType(int value) {
            // Linear scan in declaration order: getType(-36) gives HOUR36, getType(5) gives
            // DAY1_5, and getType(0) gives null, so callers must handle null.
            for (Cycle cycle : values()) {
                if (cycle.value == value) {
                    return cycle;
                }
            }
            return null;
        }
    }
}
