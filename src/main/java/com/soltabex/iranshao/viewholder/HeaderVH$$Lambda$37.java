/*
 * Holds a HeaderVH and a PreRace fixed at creation. Each click calls that HeaderVH's handler with
 * the stored race and the view that was clicked.
 */
package com.soltabex.iranshao.viewholder;

import android.view.View;

import com.soltabex.iranshao.entities.PreRace;

final class HeaderVH$$Lambda$37 implements View.OnClickListener {
    private final HeaderVH arg$1;
    private final PreRace arg$2;

    private HeaderVH$$Lambda$37(HeaderVH headerVH, PreRace preRace) {
        this.arg$1 = headerVH;
        this.arg$2 = preRace;
    }

    /**
     * Returns a fresh listener for each call, so a rebound row gets a listener holding its new
     * race.
     */
    public static View.OnClickListener lambdaFactory$(HeaderVH vh, PreRace race) {
        return new HeaderVH$$Lambda$37(vh, race);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$bindPreRaceComeComClick$36(this.arg$2, view);
    }
}
