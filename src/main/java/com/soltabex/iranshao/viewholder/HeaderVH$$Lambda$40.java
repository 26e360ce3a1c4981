/*
 * Pairs a HeaderVH with a PreRace fixed at construction. Every click calls that holder's
 * finish-edit handler with the stored race and the clicked view.
 */
package com.soltabex.iranshao.viewholder;

import android.view.View;

import com.soltabex.iranshao.entities.PreRace;

final class HeaderVH$$Lambda$40 implements View.OnClickListener {
    private final HeaderVH arg$1;
    private final PreRace arg$2;

    private HeaderVH$$Lambda$40(HeaderVH headerVH, PreRace preRace) {
        this.arg$1 = headerVH;
        this.arg$2 = preRace;
    }

    /**
     * Builds a new listener per call so each one carries its own race.
     */
    public static View.OnClickListener lambdaFactory$(HeaderVH vh, PreRace race) {
        return new HeaderVH$$Lambda$40(vh, race);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$bindPreRaceFinishEdit$39(this.arg$2, view);
    }
}
