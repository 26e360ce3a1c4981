/*
 * Supplies the fragment's presenter for Dagger: injectMembers takes a value from the provider on
 * each call and stores it in the package-visible presenter field.
 */
package com.soltabex.iranshao.fragment;

import com.soltabex.iranshao.mvp.presenters.WeiboFriendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocietyRegisterUserListfromWeiboF_MembersInjector
    implements MembersInjector<SocietyRegisterUserListfromWeiboF> {
  private final Provider<WeiboFriendPresenter> presenterProvider;

  public SocietyRegisterUserListfromWeiboF_MembersInjector(
      Provider<WeiboFriendPresenter> presenterProvider) {
    // This is a Java assert, so the null check only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SocietyRegisterUserListfromWeiboF> create(
      Provider<WeiboFriendPresenter> presenterProvider) {
    return new SocietyRegisterUserListfromWeiboF_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SocietyRegisterUserListfromWeiboF instance) {
    // A null fragment is rejected explicitly, with its own message, rather than failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static variant that does the same assignment, but without the null check on instance.
   */
  public static void injectPresenter(
      SocietyRegisterUserListfromWeiboF instance, Provider<WeiboFriendPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
