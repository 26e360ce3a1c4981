/*
 * Injects the repository field of AlltestTotalReportsA. create only wraps the constructor.
 * injectMembers rejects a null instance and then calls the provider's get once, and
 * injectRepository makes the same assignment without checking the instance.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlltestTotalReportsA_MembersInjector implements MembersInjector<AlltestTotalReportsA> {
    private final Provider<Repository> repositoryProvider;

    public AlltestTotalReportsA_MembersInjector(Provider<Repository> repositoryProvider) {
        // Enforced only with Java assertions enabled; otherwise a null provider fails later at
        // get.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<AlltestTotalReportsA> create(Provider<Repository> repositoryProvider) {
        return new AlltestTotalReportsA_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(AlltestTotalReportsA instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = repositoryProvider.get();
    }

    public static void injectRepository(AlltestTotalReportsA instance, Provider<Repository> repositoryProvider) {
        instance.repository = repositoryProvider.get();
    }
}
