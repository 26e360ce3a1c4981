package com.soltabex.iranshao.injector.components;

import com.soltabex.iranshao.activity.NewsTypeA;
import com.soltabex.iranshao.fragment.NewsTypeArticleF;
import com.soltabex.iranshao.injector.Fragment;
import com.soltabex.iranshao.injector.modules.NewsTypeArticleModule;

import dagger.Component;

/**
 * Graph for one news category's articles, in NewsListA's tab and on NewsTypeA. It has no
 * ActivityModule and extends no ActivityComponent, so it exposes no activity Context.
 */
@Fragment
@Component(dependencies = AppComponent.class,
        modules = NewsTypeArticleModule.class)

public interface NewsTypeArticleComponent {

    void inject(NewsTypeArticleF newsTypeArticleF);//文章类型首页

    void inject(NewsTypeA newsTypeA);

}
