/*
 * Click listener holding only a HeaderVH. Each click passes just the clicked view to that holder's
 * instance handler.
 */
package com.soltabex.iranshao.viewholder;

import android.view.View;

final class HeaderVH$$Lambda$4 implements View.OnClickListener {
    private final HeaderVH arg$1;

    private HeaderVH$$Lambda$4(HeaderVH headerVH) {
        this.arg$1 = headerVH;
    }

    /**
     * Needs one new object per holder because the target HeaderVH is captured.
     */
    public static View.OnClickListener lambdaFactory$(HeaderVH vh) {
        return new HeaderVH$$Lambda$4(vh);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$bindPreRaceNear$3(view);
    }
}
