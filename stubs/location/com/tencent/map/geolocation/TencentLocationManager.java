// Stand-in for the Tencent location SDK (its served build can't run under Robolectric: it loads its core by reflection,
// and it asks Tencent's servers): fixes come from the platform's LocationManager (network provider, and GPS when the
// request allows it), each given the address the platform's Geocoder finds for it, or else its coordinates as text;
// callbacks run on the main looper.
// Without the location permission requestLocationUpdates answers 1 and nothing arrives.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TencentLocationManager {
    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager platform;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();
    private TencentLocation last;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
        platform = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager(context);
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        LocationListener forward = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                last = fix(location);
                // In this stub the error is always 0 and the reason always "OK", because only
                // successful platform fixes are forwarded and no failure code ever reaches the
                // listener.
                listener.onLocationChanged(last, 0, "OK");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onStatusUpdate(provider, 1, "enabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onStatusUpdate(provider, 0, "disabled");
            }
        };
        try {
            for (String provider : platform.getProviders(true)) {
                if (provider.equals(LocationManager.NETWORK_PROVIDER)
                        || request.allowGps && provider.equals(LocationManager.GPS_PROVIDER)) {
                    platform.requestLocationUpdates(provider, request.interval, 0f, forward, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            return 1;
        }
        listeners.put(listener, forward);
        return 0;
    }

    public TencentLocation getLastKnownLocation() {
        return last;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener forward = listeners.remove(listener);
        if (forward != null) platform.removeUpdates(forward);
    }

    private TencentLocation fix(Location location) {
        double latitude = location.getLatitude(), longitude = location.getLongitude();
        String address = null, name = null;
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0).getAddressLine(0);
                name = found.get(0).getFeatureName();
            }
        } catch (Exception e) {
            // no geocoder answer
        }
        if (address == null) address = String.format(Locale.ROOT, "%.6f,%.6f", latitude, longitude);
        return new Fix(latitude, longitude, name, address);
    }

    private static final class Fix implements TencentLocation {
        final double latitude, longitude;
        final String name, address;

        Fix(double latitude, double longitude, String name, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
            this.address = address;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAddress() {
            return address;
        }
    }
}
