/*
 * Callback contract for receiving a fetched address, either as a PlaceResponse from the place
 * lookup or as an Android Address.
 */
package com.synoza.driverapp.helpers.LocationUtil;

import android.location.Address;

import com.synoza.driverapp.models.place.PlaceResponse;

public interface LocationInterfaces {
        void onAddressFetched(PlaceResponse placeResponse);
        void onAddressFetched(Address address);

}
