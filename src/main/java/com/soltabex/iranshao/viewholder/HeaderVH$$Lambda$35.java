/*
 * A click listener that captures nothing and passes each click's view to a static HeaderVH
 * handler.
 */
package com.soltabex.iranshao.viewholder;

import android.view.View;

final class HeaderVH$$Lambda$35 implements View.OnClickListener {
    /**
     * One shared instance serves every caller because no state is captured.
     */
    private static final HeaderVH$$Lambda$35 instance = new HeaderVH$$Lambda$35();

    private HeaderVH$$Lambda$35() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        HeaderVH._lambda$bindPreRaceComeComClick$34(view);
    }
}
