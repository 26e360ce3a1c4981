/*
 * Sets the fragment's presenter field from a provider and takes a fresh value from the provider on
 * each injectMembers or injectPresenter call.
 */
package com.soltabex.iranshao.fragment;

import com.soltabex.iranshao.mvp.presenters.WeiboFriendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocietyUnRegisterUserListfromWeiboF_MembersInjector implements MembersInjector<SocietyUnRegisterUserListfromWeiboF> {
  private final Provider<WeiboFriendPresenter> presenterProvider;

  public SocietyUnRegisterUserListfromWeiboF_MembersInjector(Provider<WeiboFriendPresenter> presenterProvider) {  
    // A Java assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SocietyUnRegisterUserListfromWeiboF> create(Provider<WeiboFriendPresenter> presenterProvider) {  
    return new SocietyUnRegisterUserListfromWeiboF_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SocietyUnRegisterUserListfromWeiboF instance) {  
    // A null target is rejected with an explicit message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
  
  /**
   * Static form for callers that hold a provider but no injector. A null instance fails at the
   * field write with a plain NullPointerException.
   */
  public static void injectPresenter(SocietyUnRegisterUserListfromWeiboF instance, Provider<WeiboFriendPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
