/*
 * Subclasses call instantFetchLocation, which reports through the listener either at once or
 * later, from a single location update on the main thread. A successful location is written to
 * ResponseString as decimal strings before the listener is called, so the listener can read it
 * straight away.
 */
package com.norvalia.location;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.R;

/**
 * Base screen that can fetch the device's location once and keep it in ResponseString
 * (latitude, longitude, accuracy) for the requests that carry it.
 */
public class LocationPermissionActivity extends BasePage {

    /**
     * isSuccess false comes with a text for the user; true comes with an empty msg.
     */
    public interface OnLocationFetchListener {
        void onFetchLoc(boolean isSuccess, String msg);
    }

    private static final int LOCATION_REQUEST = 101;
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Without the location permission it is requested and the listener is told so. Otherwise the
     * last known fix of the GPS, network or passive provider is used, else one update is asked
     * from an enabled provider.
     */
    public void instantFetchLocation(final OnLocationFetchListener listener) {
        if (!hasPermissions(this, LOCATION_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, LOCATION_REQUEST);
            // The listener hears false at once. The permission answer arrives later through the
            // activity, so a caller must call again after it is granted.
            listener.onFetchLoc(false, getResources().getString(R.string.location_permission_dialog_message));
            return;
        }
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        // The first provider, in GPS, network, passive order, that has a stored location wins,
        // however old that location is.
        for (String provider : providers) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null) {
                keepLocation(location);
                listener.onFetchLoc(true, "");
                return;
            }
        }
        for (String provider : providers) {
            // Passive is left out of the single update because it only reports locations that
            // other apps request. Only the first enabled provider is asked.
            if (!provider.equals(LocationManager.PASSIVE_PROVIDER) && lm.isProviderEnabled(provider)) {
                // With the main looper the listener runs on the UI thread; if no update ever
                // arrives, the listener is never called.
                lm.requestSingleUpdate(provider, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        keepLocation(location);
                        listener.onFetchLoc(true, "");
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                }, Looper.getMainLooper());
                return;
            }
        }
        listener.onFetchLoc(false, getResources().getString(R.string.location_services_off));
    }

    private static void keepLocation(Location location) {
        ResponseString.setLatitude(String.valueOf(location.getLatitude()));
        ResponseString.setLongitude(String.valueOf(location.getLongitude()));
        // getAccuracy is the estimated radius in metres.
        ResponseString.setAccuracy(String.valueOf(location.getAccuracy()));
    }
}
