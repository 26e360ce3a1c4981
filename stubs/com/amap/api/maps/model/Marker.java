// Stand-in for the AMap SDK's com.amap.api.maps.model.Marker (the map SDK needs native libraries
// that cannot load here): a marker the map stand-in hands back, neither drawn nor kept.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }
}
