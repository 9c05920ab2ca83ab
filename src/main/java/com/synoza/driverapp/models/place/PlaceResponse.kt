package com.synoza.driverapp.models.place

/**
 * One entry of a place lookup (PlaceLookupResponse.placeResponses); no field is read.
 */
class PlaceResponse
