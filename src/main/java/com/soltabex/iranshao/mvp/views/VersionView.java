/*
 * Extends View with one callback that receives a VersionResponse.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.VersionResponse;

public interface VersionView extends View {
    void show(VersionResponse response);
}
