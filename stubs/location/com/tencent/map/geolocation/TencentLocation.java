// Stand-in for the Tencent location SDK (its served build can't run under Robolectric: it loads its core by reflection):
// a fix, with the address the device's Geocoder gives for it.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getName();

    String getAddress();
}
