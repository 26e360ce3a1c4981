/*
 * Dagger members injector that fills InjuryPreventionA's two @Inject fields, repository and
 * mSharePresenter, from the providers given at construction. injectMembers takes one value from
 * each provider on every call and writes it straight into the package-visible field, which is why
 * this class sits in the activity's package. The static injectRepository and injectMSharePresenter
 * methods set a single field from a caller-supplied provider and skip the null check on the
 * instance.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjuryPreventionA_MembersInjector
        implements MembersInjector<InjuryPreventionA> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<SharePresenter> mSharePresenterProvider;

    public InjuryPreventionA_MembersInjector(Provider<Repository> repositoryProvider,
            Provider<SharePresenter> mSharePresenterProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and causes a NullPointerException when get() is called.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert mSharePresenterProvider != null;
        this.mSharePresenterProvider = mSharePresenterProvider;
    }

    public static MembersInjector<InjuryPreventionA> create(
            Provider<Repository> repositoryProvider, Provider<SharePresenter> mSharePresenterProvider) {
        return new InjuryPreventionA_MembersInjector(repositoryProvider, mSharePresenterProvider);
    }

    /**
     * Injects members into the provided instance.
     *
     * @throws NullPointerException if the instance is null and this injector requires non-null
     *     instances.
     */
    @Override
    public void injectMembers(InjuryPreventionA instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both providers are asked again on each injection, so whether the activity gets a new or
        // a shared instance depends on how each provider is bound.
        instance.repository = repositoryProvider.get();
        instance.mSharePresenter = mSharePresenterProvider.get();
    }

    public static void injectRepository(InjuryPreventionA instance,
            Provider<Repository> repositoryProvider) {
        instance.repository = repositoryProvider.get();
    }

    public static void injectMSharePresenter(InjuryPreventionA instance,
            Provider<SharePresenter> mSharePresenterProvider) {
        instance.mSharePresenter = mSharePresenterProvider.get();
    }
}
