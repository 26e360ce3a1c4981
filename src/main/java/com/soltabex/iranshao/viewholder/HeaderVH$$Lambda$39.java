/*
 * Click listener holding a HeaderVH and a PreRace. It forwards every click, with the race captured
 * at creation and the clicked view, to the HeaderVH's edit handler.
 */
package com.soltabex.iranshao.viewholder;

import android.view.View;

import com.soltabex.iranshao.entities.PreRace;

final class HeaderVH$$Lambda$39 implements View.OnClickListener {
    private final HeaderVH arg$1;
    private final PreRace arg$2;

    private HeaderVH$$Lambda$39(HeaderVH headerVH, PreRace preRace) {
        this.arg$1 = headerVH;
        this.arg$2 = preRace;
    }

    /**
     * Creates a new listener each time because the captured pair differs per binding.
     */
    public static View.OnClickListener lambdaFactory$(HeaderVH vh, PreRace race) {
        return new HeaderVH$$Lambda$39(vh, race);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$bindPreRaceComeEdit$38(this.arg$2, view);
    }
}
