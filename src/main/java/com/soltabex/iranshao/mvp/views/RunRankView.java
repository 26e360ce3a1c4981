/*
 * Has a single callback that delivers a run rank response.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.RunRankResponse;

public interface RunRankView extends View {

    void show(RunRankResponse response);
}
