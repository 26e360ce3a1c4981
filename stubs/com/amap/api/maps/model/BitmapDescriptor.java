// Stand-in for the AMap SDK's com.amap.api.maps.model.BitmapDescriptor (the map SDK needs native
// libraries that cannot load here): an icon given by drawable resource id or by bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
