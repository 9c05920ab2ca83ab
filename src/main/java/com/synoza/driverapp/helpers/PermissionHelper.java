/*
 * Static helpers check and request the fine location permission and ask Play services to turn on
 * device location. Requests run asynchronously. Permission answers arrive in the activity's
 * onRequestPermissionsResult, using the caller's code or 1111. The location settings dialog
 * answers through onActivityResult with code 2111. Callers must match these codes in their
 * activity.
 */
package com.synoza.driverapp.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class PermissionHelper {
    /**
     * Works for any permission string and returns true only for PERMISSION_GRANTED.
     */
    public static boolean getPermissionStatus(Context activity, String permission) {
        int result = ContextCompat.checkSelfPermission(activity, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * If the permission is missing, this starts the system request and returns false at once. The
     * user's answer comes later with requestCode.
     */
    public static boolean getLocationPermission(Activity activity, int requestCode) {
        int permission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION);

        if (permission == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    requestCode);
        }

        return false;
    }

    /**
     * This is a dialog that allows the user to enable their gps from Google Api
     */
    public static void showSettingDialog(final Activity activity, GoogleApiClient mGoogleApiClient) {
        // High accuracy with a 30 second interval and a 5 second fastest interval is the need the
        // settings check compares against the device.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);//Setting priority of Location request to high accuracy
        locationRequest.setInterval(30 * 1000);//Setting interval for location to 30 secs
        locationRequest.setFastestInterval(5 * 1000);//setting fastest interval
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);//add the created request to builder
        builder.setAlwaysShow(true); //this is the key ingredient
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());//check the current location settings

        // The callback runs once the settings check completes, not during this method.
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                LocationSettingsStates state = result.getLocationSettingsStates();//get setting state through object of LocationSettingsStates

                // Only these two status codes are handled. Any other code, such as one where
                // settings cannot be changed, is ignored without feedback.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.d("LocationTag", "GPS is Enabled in your device");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // This shows the system prompt to enable location. The choice returns
                            // to the activity's onActivityResult with request code 2111.
                            status.startResolutionForResult(activity, 2111);//we can request to turn on location to the user
                        } catch (IntentSender.SendIntentException ignored) {
                            ignored.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Whether or not a rationale is advised, this requests fine location with request code 1111.
     */
    public static void requestLocationPermission(Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1111);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1111);
        }
    }
}
