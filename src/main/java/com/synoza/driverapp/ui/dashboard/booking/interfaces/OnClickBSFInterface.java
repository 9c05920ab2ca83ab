package com.synoza.driverapp.ui.dashboard.booking.interfaces;

public interface OnClickBSFInterface {

    /**
     * Receives the chosen date and time as plain strings, and the caller sets their format.
     */
    public void onContinue(String selectedDate,String selectedTime);
}
