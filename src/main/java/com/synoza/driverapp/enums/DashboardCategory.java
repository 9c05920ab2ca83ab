/*
 * Lists the dashboard sections and maps a list position to one of them.
 */
package com.synoza.driverapp.enums;

public enum DashboardCategory {
    Constituencies, Parties, Map, Winners, Senate, Candidates, Polls, Election_Facts, About, Reserve_seats, Trending_Halqe;

    /**
     * Positions 0 to 10 follow the declaration order, so getType(i) matches values()[i]. Any other
     * value, such as -1 or 11, falls through the switch and yields Constituencies rather than
     * throwing.
     */
    public static DashboardCategory getType(int position) {
        switch (position) {
            case 0:
                return Constituencies;
            case 1:
                return Parties;
            case 2:
                return Map;
            case 3:
                return Winners;
            case 4:
                return Senate;
            case 5:
                return Candidates;
            case 6:
                return Polls;
            case 7:
                return Election_Facts;
            case 8:
                return About;
            case 9:
                return Reserve_seats;
            case 10:
                return Trending_Halqe;
        }
        return Constituencies;
    }
}
