/*
 * A click listener built with a HeaderVH and a PreRace. On each click it passes that same PreRace,
 * plus the clicked view, to a handler on that HeaderVH.
 */
package com.soltabex.iranshao.viewholder;

import android.view.View;

import com.soltabex.iranshao.entities.PreRace;

final class HeaderVH$$Lambda$36 implements View.OnClickListener {
    private final HeaderVH arg$1;
    private final PreRace arg$2;

    private HeaderVH$$Lambda$36(HeaderVH headerVH, PreRace preRace) {
        this.arg$1 = headerVH;
        this.arg$2 = preRace;
    }

    /**
     * Each call creates a new object, so every binding keeps its own race.
     */
    public static View.OnClickListener lambdaFactory$(HeaderVH vh, PreRace race) {
        return new HeaderVH$$Lambda$36(vh, race);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$bindPreRaceComeComClick$35(this.arg$2, view);
    }
}
