package com.soltabex.iranshao.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 此为fragment的自定义注解，可以用于规范fragment生命周期的对象创建；
 * 正常情况下，单例生命周期仅仅维持在Application级别
 */
@Scope @Retention(RetentionPolicy.RUNTIME)
public @interface Fragment {
}
