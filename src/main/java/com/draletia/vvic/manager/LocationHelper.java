/*
 * Gets one device position and turns it into an address. start() stores the callback and checks
 * that the system location mode is on and that GPS or the network provider is enabled. It then
 * registers one listener with the network provider, and also with GPS when GPS is enabled. The
 * first fix unregisters the listener and is reverse-geocoded, and the first address found goes to
 * the callback. isProviderEnabled() must run before requestLocationUpdates() because it sets the
 * gpsEnabled flag read there. stop() unregisters the listener and drops the shared instance.
 */
package com.draletia.vvic.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;

import logging.LogUtils;

import java.util.List;
import java.util.Locale;

/**
 * 地理位置工具类，只进行单次地位位置获取
 */
public class LocationHelper {

    /**
     * The shared instance keeps the Context from its first creation. Later getInstance calls
     * ignore their argument until stop() clears the instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile LocationHelper instance;

    private LocationManager locationManager;
    private final Context context;
    /**
     * Set by isProviderEnabled() and read by requestLocationUpdates() to decide whether GPS is
     * also asked.
     */
    private boolean gpsEnabled;
    private LocationCallback callback;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Both providers share this listener, so removing it here stops updates from both.
            // Only the first fix is handled.
            locationManager.removeUpdates(this);
            handleLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {

        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {

        }

    };

    private LocationHelper(Context context) {
        this.context = context;
    }

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    private void handleLocation(Location location) {
        if (location != null) {
            reverseGeocode(location);
        } else {
            LogUtils.error("");
        }
    }

    /**
     * Asks for updates at most every 1000 ms and 10 m. Without location permission, the
     * SecurityException is caught and printed, so no fix arrives and the callback is never called.
     */
    private void requestLocationUpdates() {
        try {
            if (locationManager == null) {
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            }
            if (gpsEnabled) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, locationListener);
            }
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 10, locationListener);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void reverseGeocode(Location location) {
        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // Asks the Geocoder for at most one address. The call blocks the calling thread,
                // and any IOException or other failure is swallowed by the catch below, with no
                // callback.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (EmptyCheckUtils.isListNotEmpty(addresses)) {
                    Address address = addresses.get(0);
                    // Only the first address line is passed on. The coordinates given to the
                    // callback are those of the address, not of the raw fix.
                    String addressLine = address.getAddressLine(0);
                    if (callback != null) {
                        callback.onAddressResolved(addressLine, address.getAdminArea(), address.getLocality(), address.getLongitude(), address.getLatitude());
                    }
                }

                LogUtils.debug("获取地址信息：" + addresses);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isProviderEnabled() {
        // Uses its own local manager, separate from the field that requestLocationUpdates() uses.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }

    public boolean isLocationModeOn() {
        final String MODE = "location_mode";
        try {
            final int locationMode = Settings.Secure.getInt(context.getContentResolver(), MODE);
            // Any mode other than off counts as on. If the setting is missing, false is returned
            // and start() does nothing.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void start(LocationCallback callback) {
        this.callback = callback;
        if (isLocationModeOn()) {
            if (isProviderEnabled()) {
                requestLocationUpdates();
            }
        }
    }

    public void stop() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Clearing the instance makes the next getInstance() build a new helper with the Context
        // it is given.
        instance = null;
    }

    public interface LocationCallback {
        void onAddressResolved(String address, String province, String city, double longitude, double latitude);
    }

}
