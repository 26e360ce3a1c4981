/*
 * Copies presenters from Dagger providers into a RegisterActivity's fields. The constructor or the
 * static create factory keeps one Provider each for JpushPresenter, VcodePresenter and
 * PhoneRegisterPresenter. injectMembers calls get() on each in turn and assigns the result
 * directly, so those fields must be non-private and reachable from this package. Whether a call
 * yields a new or a shared presenter is decided by the provider's binding, not here.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.presenters.JpushPresenter;
import com.soltabex.iranshao.mvp.presenters.PhoneRegisterPresenter;
import com.soltabex.iranshao.mvp.presenters.VcodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<JpushPresenter> jPushresenterProvider;

  private final Provider<VcodePresenter> vcodePresenterProvider;

  private final Provider<PhoneRegisterPresenter> phoneRegisterPresenterProvider;

  public RegisterActivity_MembersInjector(
      Provider<JpushPresenter> jPushresenterProvider,
      Provider<VcodePresenter> vcodePresenterProvider,
      Provider<PhoneRegisterPresenter> phoneRegisterPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert jPushresenterProvider != null;
    this.jPushresenterProvider = jPushresenterProvider;
    assert vcodePresenterProvider != null;
    this.vcodePresenterProvider = vcodePresenterProvider;
    assert phoneRegisterPresenterProvider != null;
    this.phoneRegisterPresenterProvider = phoneRegisterPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<JpushPresenter> jPushresenterProvider,
      Provider<VcodePresenter> vcodePresenterProvider,
      Provider<PhoneRegisterPresenter> phoneRegisterPresenterProvider) {
    return new RegisterActivity_MembersInjector(
        jPushresenterProvider, vcodePresenterProvider, phoneRegisterPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Rejects a null activity with a descriptive exception before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jPushresenter = jPushresenterProvider.get();
    instance.vcodePresenter = vcodePresenterProvider.get();
    instance.phoneRegisterPresenter = phoneRegisterPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters skip the null check, so a null instance fails on
   * the field write itself.
   */
  public static void injectJPushresenter(
      RegisterActivity instance, Provider<JpushPresenter> jPushresenterProvider) {
    instance.jPushresenter = jPushresenterProvider.get();
  }

  public static void injectVcodePresenter(
      RegisterActivity instance, Provider<VcodePresenter> vcodePresenterProvider) {
    instance.vcodePresenter = vcodePresenterProvider.get();
  }

  public static void injectPhoneRegisterPresenter(
      RegisterActivity instance,
      Provider<PhoneRegisterPresenter> phoneRegisterPresenterProvider) {
    instance.phoneRegisterPresenter = phoneRegisterPresenterProvider.get();
  }
}
