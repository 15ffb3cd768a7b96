// Stand-in for the Tencent location SDK (its served build can't run under Robolectric): the fix callback.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
