/*
 * Injects AlltestDetailA's repository and share presenter. The constructor stores both providers,
 * and injectMembers calls get on each once, repository first, assigning the results straight to
 * the package-private fields. The static inject methods each set one field and skip the
 * null-instance check.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlltestDetailA_MembersInjector implements MembersInjector<AlltestDetailA> {
    private final Provider<Repository> repositoryProvider;
    private final Provider<SharePresenter> mSharePresenterProvider;

    public AlltestDetailA_MembersInjector(Provider<Repository> repositoryProvider, Provider<SharePresenter> mSharePresenterProvider) {
        // Active only when Java assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert mSharePresenterProvider != null;
        this.mSharePresenterProvider = mSharePresenterProvider;
    }

    public static MembersInjector<AlltestDetailA> create(Provider<Repository> repositoryProvider, Provider<SharePresenter> mSharePresenterProvider) {
        return new AlltestDetailA_MembersInjector(repositoryProvider, mSharePresenterProvider);
    }

    @Override
    public void injectMembers(AlltestDetailA instance) {
        // A null instance is rejected with NullPointerException before either provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = repositoryProvider.get();
        instance.mSharePresenter = mSharePresenterProvider.get();
    }

    public static void injectRepository(AlltestDetailA instance, Provider<Repository> repositoryProvider) {
        instance.repository = repositoryProvider.get();
    }

    public static void injectMSharePresenter(AlltestDetailA instance, Provider<SharePresenter> mSharePresenterProvider) {
        instance.mSharePresenter = mSharePresenterProvider.get();
    }
}
