// Stand-in for the AMap SDK's com.amap.api.maps.model.CameraPosition (the map SDK needs native
// libraries that cannot load here): where the map stand-in's camera looks.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
