/*
 * Builds a fixed list of half-hour time windows, as text, running from nine in the morning to
 * midnight.
 */
package com.synoza.driverapp.ui.dashboard.booking.models;

import java.util.ArrayList;

public class LoopItems {

    /**
     * Returns a new list on every call, so a caller may change it without affecting others. It
     * holds 30 entries, and entry n starts n half hours after 09:00, for example index 2 is "10:00
     * - 10:30".
     */
    public static ArrayList<String> getItems() {
        ArrayList<String> arrList = new ArrayList<>();
        arrList.add("09:00 - 09:30");
        arrList.add("09:30 - 10:00");
        arrList.add("10:00 - 10:30");
        arrList.add("10:30 - 11:00");
        arrList.add("11:00 - 11:30");
        arrList.add("11:30 - 12:00");
        arrList.add("12:00 - 12:30");
        arrList.add("12:30 - 13:00");
        arrList.add("13:00 - 13:30");
        arrList.add("13:30 - 14:00");
        arrList.add("14:00 - 14:30");
        arrList.add("14:30 - 15:00");
        arrList.add("15:00 - 15:30");
        arrList.add("15:30 - 16:00");
        arrList.add("16:00 - 16:30");
        arrList.add("16:30 - 17:00");
        arrList.add("17:00 - 17:30");
        arrList.add("17:30 - 18:00");
        arrList.add("18:00 - 18:30");
        arrList.add("18:30 - 19:00");
        arrList.add("19:00 - 19:30");
        arrList.add("19:30 - 20:00");
        arrList.add("20:00 - 20:30");
        arrList.add("20:30 - 21:00");
        arrList.add("21:00 - 21:30");
        arrList.add("21:30 - 22:00");
        arrList.add("22:00 - 22:30");
        arrList.add("22:30 - 23:00");
        arrList.add("23:00 - 23:30");
        // The last window ends at "00:00" rather than "24:00", so comparing end times as text
        // would sort it before every other window.
        arrList.add("23:30 - 00:00");

        return arrList;
    }
}
