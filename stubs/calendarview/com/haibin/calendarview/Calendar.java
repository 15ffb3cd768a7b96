// Stand-in for haibin CalendarView (not served here): one day cell of the calendar.
package com.haibin.calendarview;

public final class Calendar {
    private final int year, month, day;
    boolean currentMonth, currentDay;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /** No schemes or lunar dates are kept here. */
    public String getScheme() {
        return null;
    }

    public int getSchemeColor() {
        return 0;
    }

    public String getLunar() {
        return "";
    }
}
