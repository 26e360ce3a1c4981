/*
 * Sets the vm field of a RunSettingA instance by calling get on a provider, following Dagger's
 * MembersInjector contract. injectMembers rejects a null instance, while injectVm assumes the
 * caller passes a non-null one.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.mvp.viewmodels.RunSettingVM;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("JavadocReference")
public final class RunSettingA_MembersInjector implements MembersInjector<RunSettingA> {
  private final Provider<RunSettingVM> vmProvider;

  public RunSettingA_MembersInjector(Provider<RunSettingVM> vmProvider) {  
    // Active only with assertions enabled; without them a null provider surfaces later as a
    // NullPointerException inside injectMembers.
    assert vmProvider != null;
    this.vmProvider = vmProvider;
  }

  public static MembersInjector<RunSettingA> create(Provider<RunSettingVM> vmProvider) {
      return new RunSettingA_MembersInjector(vmProvider);
  }

  @Override
  public void injectMembers(RunSettingA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.vm = vmProvider.get();
  }

  /**
   * Single-field variant with no instance check.
   */
  public static void injectVm(RunSettingA instance, Provider<RunSettingVM> vmProvider) {
    instance.vm = vmProvider.get();
  }
}
