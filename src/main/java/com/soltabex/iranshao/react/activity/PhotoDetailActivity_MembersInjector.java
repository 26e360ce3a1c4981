package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.mvp.presenters.PicturePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoDetailActivity_MembersInjector implements MembersInjector<PhotoDetailActivity> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<SharePresenter> mSharePresenterProvider;

    private final Provider<PicturePresenter> picturePresenterProvider;

    public PhotoDetailActivity_MembersInjector(Provider<Repository> repositoryProvider,
            Provider<SharePresenter> mSharePresenterProvider,
            Provider<PicturePresenter> picturePresenterProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider fails
        // later, at get().
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert mSharePresenterProvider != null;
        this.mSharePresenterProvider = mSharePresenterProvider;
        assert picturePresenterProvider != null;
        this.picturePresenterProvider = picturePresenterProvider;
    }

    public static MembersInjector<PhotoDetailActivity> create(Provider<Repository> repositoryProvider,
            Provider<SharePresenter> mSharePresenterProvider,
            Provider<PicturePresenter> picturePresenterProvider) {
        return new PhotoDetailActivity_MembersInjector(repositoryProvider, mSharePresenterProvider,
                picturePresenterProvider);
    }

    @Override
    public void injectMembers(PhotoDetailActivity instance) {
        // A null instance fails at once with a clear message, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each value comes fresh from its provider. The provider's scope decides whether instances
        // are shared with other objects.
        instance.repository = repositoryProvider.get();
        instance.mSharePresenter = mSharePresenterProvider.get();
        instance.picturePresenter = picturePresenterProvider.get();
    }

    /**
     * These static setters each fill one field. They skip the null check, so a null instance
     * throws a bare NullPointerException.
     */
    public static void injectRepository(PhotoDetailActivity instance,
            Provider<Repository> repositoryProvider) {
        instance.repository = repositoryProvider.get();
    }

    public static void injectMSharePresenter(PhotoDetailActivity instance,
            Provider<SharePresenter> mSharePresenterProvider) {
        instance.mSharePresenter = mSharePresenterProvider.get();
    }

    public static void injectPicturePresenter(PhotoDetailActivity instance,
            Provider<PicturePresenter> picturePresenterProvider) {
        instance.picturePresenter = picturePresenterProvider.get();
    }
}
