package com.synoza.driverapp.ui.dashboard.booking.interfaces;

public interface OnClickBSFInterface {

    /**
     * Receives the chosen date and value as plain strings, and the caller sets their format.
     */
    public void onContinue(String selectedDate,String value);
}
