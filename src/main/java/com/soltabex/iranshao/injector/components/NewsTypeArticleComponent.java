package com.soltabex.iranshao.injector.components;

import com.soltabex.iranshao.fragment.NewsTypeArticleF;
import com.soltabex.iranshao.injector.Fragment;
import com.soltabex.iranshao.injector.modules.NewsTypeArticleModule;

import dagger.Component;

/**
 * Fragment graph without ActivityModule that extends no ActivityComponent, so it exposes no
 * activity Context.
 */
@Fragment
@Component(dependencies = AppComponent.class,
        modules = NewsTypeArticleModule.class)

public interface NewsTypeArticleComponent {

    void inject(NewsTypeArticleF newsTypeArticleF);//文章类型首页

}
