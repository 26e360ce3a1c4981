// Stand-in for the AMap SDK's com.amap.api.maps.model.PolylineOptions (the map SDK needs native
// libraries that cannot load here).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xFF000000;
    private List<Integer> colorValues;
    private boolean useGradient;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /**
     * The per-point colours and the gradient flag are kept but never read here, unlike the SDK,
     * which colours the drawn line with them.
     */
    public PolylineOptions colorValues(List<Integer> colorValues) {
        this.colorValues = colorValues;
        return this;
    }

    public PolylineOptions useGradient(boolean useGradient) {
        this.useGradient = useGradient;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
