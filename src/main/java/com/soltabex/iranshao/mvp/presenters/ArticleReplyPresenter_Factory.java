/*
 * Supplies ArticleReplyPresenter instances for Dagger. Each get() pulls a ReplyUsecase from the
 * provider and constructs a fresh presenter, without caching.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.ReplyUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleReplyPresenter_Factory implements Factory<ArticleReplyPresenter> {
    private final Provider<ReplyUsecase> usecaseProvider;

    public ArticleReplyPresenter_Factory(Provider<ReplyUsecase> usecaseProvider) {
        // Checked only when Java assertions are enabled.
        assert usecaseProvider != null;
        this.usecaseProvider = usecaseProvider;
    }

    @Override
    public ArticleReplyPresenter get() {
        return new ArticleReplyPresenter(usecaseProvider.get());
    }

    public static Factory<ArticleReplyPresenter> create(Provider<ReplyUsecase> usecaseProvider) {
        return new ArticleReplyPresenter_Factory(usecaseProvider);
    }
}
