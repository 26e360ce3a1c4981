// Stand-in for the AMap SDK's com.amap.api.maps.model.BitmapDescriptorFactory (the map SDK needs
// native libraries that cannot load here). The map stand-in draws no icons, so it only keeps what
// was given.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap);
    }
}
