/*
 * Stores a HeaderVH and a PreRace. Each click goes to the HeaderVH's finish-related handler, which
 * gets the stored race and the clicked view.
 */
package com.soltabex.iranshao.viewholder;

import android.view.View;

import com.soltabex.iranshao.entities.PreRace;

final class HeaderVH$$Lambda$38 implements View.OnClickListener {
    private final HeaderVH arg$1;
    private final PreRace arg$2;

    private HeaderVH$$Lambda$38(HeaderVH headerVH, PreRace preRace) {
        this.arg$1 = headerVH;
        this.arg$2 = preRace;
    }

    /**
     * A separate instance per call keeps each captured race tied to its own listener.
     */
    public static View.OnClickListener lambdaFactory$(HeaderVH vh, PreRace race) {
        return new HeaderVH$$Lambda$38(vh, race);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$bindPreRaceComeFinish$37(this.arg$2, view);
    }
}
