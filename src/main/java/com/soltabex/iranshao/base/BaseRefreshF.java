/*
 * Fragment-side error overlay helpers. Each call wraps a new ErrorView around this fragment, and
 * the one-argument errorDataEmpty passes -1 as the image resource.
 */
package com.soltabex.iranshao.base;

import com.soltabex.iranshao.customviews.ErrorView;

public class BaseRefreshF extends BaseFragment {

    protected void errorDataEmpty(String message) {
        new ErrorView(this).dataEmpty(-1, message);
    }

    protected void errorDataEmpty(int imageRes, String message) {
        new ErrorView(this).dataEmpty(imageRes, message);
    }

    protected void errorNetNull(Runnable runnable) {
        new ErrorView(this).netNull(runnable);
    }

    protected void errorViewHide() {
        new ErrorView(this).hide();
    }
}
