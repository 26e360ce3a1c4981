// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener (the SDK is a
// device service that cannot run here).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
