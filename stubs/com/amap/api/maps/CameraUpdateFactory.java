// Stand-in for the AMap SDK's com.amap.api.maps.CameraUpdateFactory (the map SDK needs native
// libraries that cannot load here). Fitting bounds uses Web Mercator with 256-pixel tiles: the
// camera looks at the bounds' centre, at the greatest zoom (3 to 20) at which they fit in the view
// less the padding; with a view not laid out yet the zoom stays.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                LatLng sw = bounds.southwest;
                LatLng ne = bounds.northeast;
                LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
                int w = width - 2 * padding;
                int h = height - 2 * padding;
                if (w <= 0 || h <= 0) {
                    return new CameraPosition(centre, current.zoom);
                }
                double zoom = MAX_ZOOM;
                double lngSpan = ne.longitude - sw.longitude;
                if (lngSpan > 0) {
                    zoom = Math.min(zoom, log2(w * 360.0 / (256 * lngSpan)));
                }
                double ySpan = mercatorY(ne.latitude) - mercatorY(sw.latitude);
                if (ySpan > 0) {
                    zoom = Math.min(zoom, log2(h * 2 * Math.PI / (256 * ySpan)));
                }
                return new CameraPosition(centre, (float) Math.max(MIN_ZOOM, zoom));
            }
        };
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
