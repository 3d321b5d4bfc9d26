package com.lorlavik.lib.ui.calendarView.model;

/**
 * Look and start of a MNCalendarVertical, made with {@link CalendarConfigBuilder}. Colours are
 * "#RRGGBB" strings.
 */
public class CalendarConfig {

    private final boolean showAllMonths;
    private final String weekTextColor;
    private final String selectedColor;
    private final String rangeColor;
    private final String textColor;
    private final int itemSpacing;
    private final long initialDate;

    private CalendarConfig(CalendarConfigBuilder builder) {
        showAllMonths = builder.showAllMonths;
        weekTextColor = builder.weekTextColor;
        selectedColor = builder.selectedColor;
        rangeColor = builder.rangeColor;
        textColor = builder.textColor;
        itemSpacing = builder.itemSpacing;
        initialDate = builder.initialDate;
    }

    /**
     * true: the initial month and the eleven after it; false: the initial month only.
     */
    public boolean isShowAllMonths() {
        return showAllMonths;
    }

    /** Colour of the weekday names. */
    public String getWeekTextColor() {
        return weekTextColor;
    }

    /** Colour of the first and last day of the chosen range. */
    public String getSelectedColor() {
        return selectedColor;
    }

    /** Background of the days inside the chosen range. */
    public String getRangeColor() {
        return rangeColor;
    }

    /** Colour of the day numbers and month titles. */
    public String getTextColor() {
        return textColor;
    }

    /** Space between two months, in dp. */
    public int getItemSpacing() {
        return itemSpacing;
    }

    /** First day of the range (millis); 0 = today. Earlier days can't be chosen. */
    public long getInitialDate() {
        return initialDate;
    }

    public static class CalendarConfigBuilder {
        private boolean showAllMonths;
        private String weekTextColor = "#999999";
        private String selectedColor = "#3296FA";
        private String rangeColor = "#E0EFFF";
        private String textColor = "#333333";
        private int itemSpacing;
        private long initialDate;

        public CalendarConfigBuilder setShowAllMonths(boolean showAllMonths) {
            this.showAllMonths = showAllMonths;
            return this;
        }

        public CalendarConfigBuilder setWeekTextColor(String weekTextColor) {
            this.weekTextColor = weekTextColor;
            return this;
        }

        public CalendarConfigBuilder setSelectedColor(String selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public CalendarConfigBuilder setRangeColor(String rangeColor) {
            this.rangeColor = rangeColor;
            return this;
        }

        public CalendarConfigBuilder setTextColor(String textColor) {
            this.textColor = textColor;
            return this;
        }

        public CalendarConfigBuilder setItemSpacing(int itemSpacing) {
            this.itemSpacing = itemSpacing;
            return this;
        }

        public CalendarConfigBuilder setInitialDate(long initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public CalendarConfig build() {
            return new CalendarConfig(this);
        }
    }
}
