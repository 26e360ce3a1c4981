/*
 * Dagger component for two fragment classes, fed by WeiboFriendModule and by AppComponent's
 * exposed bindings. Each fragment calls the overload matching its own class to receive its fields.
 */
package com.soltabex.iranshao.injector.components;

import com.soltabex.iranshao.fragment.SocietyRegisterUserListfromWeiboF;
import com.soltabex.iranshao.fragment.SocietyUnRegisterUserListfromWeiboF;
import com.soltabex.iranshao.injector.Fragment;
import com.soltabex.iranshao.injector.modules.WeiboFriendModule;

import dagger.Component;

@Fragment
@Component(dependencies = AppComponent.class, modules = WeiboFriendModule.class)
public interface WeiboFriendComponent {
    void inject(SocietyRegisterUserListfromWeiboF registerFragment);
    void inject(SocietyUnRegisterUserListfromWeiboF unregisterFragment);
}
