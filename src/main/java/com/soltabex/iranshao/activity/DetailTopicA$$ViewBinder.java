/*
 * Attaches the views of a DetailTopicA layout to the activity's view fields and later clears them.
 * bind finds each of the eleven views by resource id in the source, casts it to the field's type
 * and stores it on the target. It then returns an InnerUnbinder that holds that target. The
 * unbinder's unbind sets the same eleven fields to null and drops the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.soltabex.iranshao.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.soltabex.iranshao.R;

public class DetailTopicA$$ViewBinder<T extends DetailTopicA> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a view that is absent from the source stops the
   * bind instead of leaving a null field. The quoted field name only feeds that error's message.
   * The unbinder is created before any field is set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fab_send_dynamic, "field 'fabSendDynamic'");
    target.fabSendDynamic = finder.castView(view, R.id.fab_send_dynamic, "field 'fabSendDynamic'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_topic_title, "field 'tvTopicTitle'");
    target.tvTopicTitle = finder.castView(view, R.id.tv_topic_title, "field 'tvTopicTitle'");
    view = finder.findRequiredView(source, R.id.topic_participant_count, "field 'topicParticipantCount'");
    target.topicParticipantCount = finder.castView(view, R.id.topic_participant_count, "field 'topicParticipantCount'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.second_sliding_tabs, "field 'secondSlidingTabs'");
    target.secondSlidingTabs = finder.castView(view, R.id.second_sliding_tabs, "field 'secondSlidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'expandTextView'");
    target.expandTextView = finder.castView(view, R.id.expand_text_view, "field 'expandTextView'");
    view = finder.findRequiredView(source, R.id.topic_detail_appbar, "field 'topicDetailAppbar'");
    target.topicDetailAppbar = finder.castView(view, R.id.topic_detail_appbar, "field 'topicDetailAppbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.topic_collapsing_toolbar, "field 'topicCollapsingToolbar'");
    target.topicCollapsingToolbar = finder.castView(view, R.id.topic_collapsing_toolbar, "field 'topicCollapsingToolbar'");
    return unbinder;
  }

  /**
   * bind gets its unbinder only through this protected factory, so a subclass can return its own
   * InnerUnbinder subtype here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound target until the first unbind. A null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends DetailTopicA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, this guard and the clearing of target can't be skipped by a subclass.
     * Subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are reset, so a repeated call reaches the exception above.
      target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order, so the activity stops referencing
     * those views.
     */
    protected void unbind(T target) {
      target.fabSendDynamic = null;
      target.ivImage = null;
      target.tvTopicTitle = null;
      target.topicParticipantCount = null;
      target.slidingTabs = null;
      target.secondSlidingTabs = null;
      target.viewpager = null;
      target.expandTextView = null;
      target.topicDetailAppbar = null;
      target.toolbarTitle = null;
      target.topicCollapsingToolbar = null;
    }
  }
}
