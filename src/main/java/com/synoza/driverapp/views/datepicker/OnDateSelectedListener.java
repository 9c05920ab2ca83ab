package com.synoza.driverapp.views.datepicker;

/**
 * Both callbacks take the same four date ints in the same order; the disabled variant adds
 * isSelectable.
 */
public interface OnDateSelectedListener {
    void onDateSelected(int dayOfMonth, int month, int year, int day);

    void onDisabledDateSelected(int dayOfMonth, int month, int year, int day, boolean isSelectable);
}
