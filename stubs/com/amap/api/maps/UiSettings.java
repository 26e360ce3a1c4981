// Stand-in for the AMap SDK's com.amap.api.maps.UiSettings (the map SDK needs native libraries
// that cannot load here): which map controls would show; the map stand-in draws none, so nothing
// is kept.
package com.amap.api.maps;

public final class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}
