/*
 * Extends View with follow and unfollow callbacks that each carry a boolean outcome.
 */
package com.soltabex.iranshao.mvp.views;

public interface SocietyFollowView extends View {
    void follow(boolean isFollow);

    void unfollow(boolean isUnfollow);
}
