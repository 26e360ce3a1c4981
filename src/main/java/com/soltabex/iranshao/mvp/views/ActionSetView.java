/*
 * Delivers an action-set response and a download state, each tagged with an int position, and
 * exposes a Context getter.
 */
package com.soltabex.iranshao.mvp.views;

import android.content.Context;

import com.soltabex.iranshao.entities.ActionSetResponse;

public interface ActionSetView extends View {

    void showActionSet(ActionSetResponse response, int position);

    void downloadState(int state, int position);
    Context getContext();
}
