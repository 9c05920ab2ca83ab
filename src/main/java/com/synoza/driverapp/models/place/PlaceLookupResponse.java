/*
 * Gson-mapped holder for a place lookup reply: a list of PlaceResponse entries and a status
 * string, each read from the JSON key of the same name.
 */
package com.synoza.driverapp.models.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceLookupResponse {

    /**
     * Starts null and stays null when the JSON has no placeResponses key, so callers must check it
     * before iterating.
     */
    @SerializedName("placeResponses")
    @Expose
    private List<PlaceResponse> placeResponses = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<PlaceResponse> getPlaceResponses() {
        return placeResponses;
    }

    public void setPlaceResponses(List<PlaceResponse> placeResponses) {
        this.placeResponses = placeResponses;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
