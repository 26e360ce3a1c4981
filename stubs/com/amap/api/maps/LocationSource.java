// Stand-in for the AMap SDK's com.amap.api.maps.LocationSource (the map SDK needs native libraries
// that cannot load here): a source of positions for the map's own-location dot.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
