/*
 * Reports a picked date's year, month, day and weekday, with a separate callback for disabled
 * dates.
 */
package com.synoza.driverapp.views.datepicker;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int dayOfMonth, int dayOfWeek);

    void onDisabledDateSelected(int year, int month, int dayOfMonth, int dayOfWeek, boolean isSelectable);
}
