// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (the SDK is a
// device service that cannot run here). It hands on to android.location.LocationManager: starting
// asks for GPS_PROVIDER updates at the option's interval, delivered on the main looper, and passes
// each fix to the listener as an AMapLocation. Without the location permission the listener gets
// one AMapLocation with error code 12 (no permission).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;

    private final LocationManager locationManager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(location));
            }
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
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f,
                    gpsListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            if (listener != null) {
                AMapLocation failed = new AMapLocation(LocationManager.GPS_PROVIDER);
                failed.setErrorCode(ERROR_NO_PERMISSION);
                listener.onLocationChanged(failed);
            }
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(gpsListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
