// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (the SDK is a device
// service that cannot run here): an android.location.Location from LocationManager, with an error
// code (0 = a fix) and the satellite count that GPS fixes carry in their "satellites" extra.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getSatellites() {
        return getExtras() == null ? 0 : getExtras().getInt("satellites", 0);
    }
}
