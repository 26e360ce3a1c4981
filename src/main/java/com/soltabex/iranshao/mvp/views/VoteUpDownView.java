/*
 * Extends View with two callbacks, voteUp and voteDown, that take no arguments.
 */
package com.soltabex.iranshao.mvp.views;

public interface VoteUpDownView extends View {

    void voteUp();
    void voteDown();
}
