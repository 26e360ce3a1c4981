/*
 * PicturePresenter needs no dependencies, so a single enum constant serves as the factory, and
 * each get call builds a new presenter.
 */
package com.soltabex.iranshao.mvp.presenters;

import dagger.internal.Factory;

public enum PicturePresenter_Factory implements Factory<PicturePresenter> {
    INSTANCE;

    @Override
    public PicturePresenter get() {
        return new PicturePresenter();
    }

    public static Factory<PicturePresenter> create() {
        return INSTANCE;
    }
}
