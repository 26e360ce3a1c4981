// Stand-in for the AMap SDK's com.amap.api.maps.CameraUpdate (the map SDK needs native libraries
// that cannot load here): a change of the camera, applied for a map view of the given size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
