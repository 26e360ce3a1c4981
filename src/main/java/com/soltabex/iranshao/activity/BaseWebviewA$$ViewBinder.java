/*
 * Connects the views of a BaseWebviewA layout to its fields. bind looks up each required view by
 * resource id in the source, casts it into the matching target field, and gives three layouts
 * debounced click listeners that forward to pressLike1, reply and favorite. The returned
 * InnerUnbinder keeps those three clickable views so that unbind can remove their listeners and
 * null every bound field. unbind may run once; a second call throws.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.tencent.smtt.sdk.WebView;

public class BaseWebviewA$$ViewBinder<T extends BaseWebviewA> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field (and, for clickable views, the method) in that failure.
    view = finder.findRequiredView(source, R.id.ib_webview_back, "field 'ibWebviewBack'");
    target.ibWebviewBack = (ImageButton) finder.castView(view, R.id.ib_webview_back, "field 'ibWebviewBack'");
    view = finder.findRequiredView(source, R.id.ib_webview_home, "field 'ibWebviewHome'");
    target.ibWebviewHome = (ImageButton) finder.castView(view, R.id.ib_webview_home, "field 'ibWebviewHome'");
    view = finder.findRequiredView(source, R.id.tv_webview_title, "field 'tvWebviewTitle'");
    target.tvWebviewTitle = (TextView) finder.castView(view, R.id.tv_webview_title, "field 'tvWebviewTitle'");
    view = finder.findRequiredView(source, R.id.ib_webview_share, "field 'ibWebviewShare'");
    target.ibWebviewShare = (ImageButton) finder.castView(view, R.id.ib_webview_share, "field 'ibWebviewShare'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = (LinearLayout) finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.iv_article_vote_up_down, "field 'voteImg'");
    target.voteImg = (ImageView) finder.castView(view, R.id.iv_article_vote_up_down, "field 'voteImg'");
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'");
    target.tvLikeCount = (TextView) finder.castView(view, R.id.tv_like_count, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.ll_article_vote_up_down, "field 'llArticleVoteUpDown' and method 'pressLike1'");
    target.llArticleVoteUpDown = (LinearLayout) finder.castView(view, R.id.ll_article_vote_up_down, "field 'llArticleVoteUpDown'");
    // The view is stored on the unbinder so its listener can still be cleared after the target
    // field has been nulled.
    unbinder.llArticleVoteUpDownView = view;
    // DebouncingOnClickListener drops a second click that lands before the first has been handled,
    // so a quick double tap calls pressLike1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressLike1();
      }
    });
    view = finder.findRequiredView(source, R.id.head_reply_count, "field 'headReplyCount'");
    target.headReplyCount = (TextView) finder.castView(view, R.id.head_reply_count, "field 'headReplyCount'");
    view = finder.findRequiredView(source, R.id.ll_head_reply, "field 'llHeadReply' and method 'reply'");
    target.llHeadReply = (LinearLayout) finder.castView(view, R.id.ll_head_reply, "field 'llHeadReply'");
    unbinder.llHeadReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_favourite, "field 'ivFavourite'");
    target.ivFavourite = (ImageView) finder.castView(view, R.id.iv_favourite, "field 'ivFavourite'");
    view = finder.findRequiredView(source, R.id.ll_favorite, "field 'llfaourite' and method 'favorite'");
    target.llfaourite = (LinearLayout) finder.castView(view, R.id.ll_favorite, "field 'llfaourite'");
    unbinder.llFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favorite();
      }
    });
    return unbinder;
  }

  /**
   * Hook that lets a subclass supply its own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the three views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends BaseWebviewA> implements Unbinder {
    private T target;

    View llArticleVoteUpDownView;

    View llHeadReplyView;

    View llFavoriteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ibWebviewBack = null;
      target.ibWebviewHome = null;
      target.tvWebviewTitle = null;
      target.ibWebviewShare = null;
      target.webView = null;
      target.bottom = null;
      target.voteImg = null;
      target.tvLikeCount = null;
      // Listeners are removed through the remembered views rather than through the target fields,
      // which are nulled in the same pass.
      llArticleVoteUpDownView.setOnClickListener(null);
      target.llArticleVoteUpDown = null;
      target.headReplyCount = null;
      llHeadReplyView.setOnClickListener(null);
      target.llHeadReply = null;
      target.ivFavourite = null;
      llFavoriteView.setOnClickListener(null);
      target.llfaourite = null;
    }
  }
}
