/*
 * Declares a fragment-level Dagger component that uses NewsTypeDiaryModule and AppComponent, and
 * exposes no Context.
 */
package com.soltabex.iranshao.injector.components;

import com.soltabex.iranshao.fragment.NewsTypeArticleF;
import com.soltabex.iranshao.fragment.NewsTypeDiaryF;
import com.soltabex.iranshao.injector.Fragment;
import com.soltabex.iranshao.injector.modules.NewsTypeDiaryModule;

import dagger.Component;

@Fragment
@Component(dependencies = AppComponent.class,
        modules = NewsTypeDiaryModule.class)
public interface NewsTypeDiaryComponent {

    /**
     * NewsTypeArticleComponent injects NewsTypeArticleF as well. Which component the fragment
     * builds decides which module supplies its fields.
     */
    void inject(NewsTypeArticleF newsTypeArticleF);


    void inject(NewsTypeDiaryF newsTypeDiaryF);//日记类型首页

}
