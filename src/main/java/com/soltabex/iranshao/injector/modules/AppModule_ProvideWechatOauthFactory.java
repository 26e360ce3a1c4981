/*
 * Dagger factory for an Oauth value taken from AppModule.provideWechatOauth(). The module method
 * runs on each get call, and a null return raises a NullPointerException with the fixed message;
 * create builds the factory from the module.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.entities.Oauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWechatOauthFactory implements Factory<Oauth> {
    private final AppModule module;
    public AppModule_ProvideWechatOauthFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }
    @Override
    public Oauth get() {
        return Preconditions.checkNotNull(
                module.provideWechatOauth(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
    public static Factory<Oauth> create(AppModule module) {
        return new AppModule_ProvideWechatOauthFactory(module);
    }
}
