/*
 * Fills the two @Inject fields of AlbumsA from a pair of providers. create and the constructor
 * keep the providers. injectMembers asks each provider once per call and writes the results
 * straight into the package-private fields, which works because this class is in the same package.
 * The static inject methods set one field each.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumsA_MembersInjector implements MembersInjector<AlbumsA> {
    private final Provider<Repository> repositoryProvider;
    private final Provider<SharePresenter> mSharePresenterProvider;

    public AlbumsA_MembersInjector(Provider<Repository> repositoryProvider, Provider<SharePresenter> mSharePresenterProvider) {  
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // shows up later as a NullPointerException inside injectMembers.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert mSharePresenterProvider != null;
        this.mSharePresenterProvider = mSharePresenterProvider;
    }

    public static MembersInjector<AlbumsA> create(Provider<Repository> repositoryProvider, Provider<SharePresenter> mSharePresenterProvider) {
        return new AlbumsA_MembersInjector(repositoryProvider, mSharePresenterProvider);
    }

    @Override
    public void injectMembers(AlbumsA instance) {  
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = repositoryProvider.get();
        instance.mSharePresenter = mSharePresenterProvider.get();  
    }

    /**
     * Unlike injectMembers there is no null check on instance, so a null instance fails at the
     * field write.
     */
    public static void injectRepository(AlbumsA instance, Provider<Repository> repositoryProvider) {  
        instance.repository = repositoryProvider.get();
    }

    public static void injectMSharePresenter(AlbumsA instance, Provider<SharePresenter> mSharePresenterProvider) {  
        instance.mSharePresenter = mSharePresenterProvider.get();
    }
}
