/*
 * Binds the views of a FragmentMe layout to its fields and click handlers for ButterKnife, and
 * returns an InnerUnbinder that later undoes this. bind looks up each required view by id in
 * source through the Finder. Where the fragment has a field, it casts the view into that field.
 * For clickable views it keeps the view on the unbinder and attaches a DebouncingOnClickListener
 * that calls the matching handler method on the target. The unbinder holds the target until unbind
 * is called; that call removes every listener it stored and nulls every field bind set, and a
 * second call throws.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

/**
 * The bound type is T extends FragmentMe, so the same binder serves subclasses; the target's
 * fields and handler methods are package-private, which lets this class in the same package assign
 * and call them directly.
 */
public class FragmentMe$$ViewBinder<T extends FragmentMe> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; createUnbinder is the hook a subclass binder can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is absent from source, so every id
    // looked up here must exist in the inflated layout; the text names both the field and the
    // handler that need the view.
    view = finder.findRequiredView(source, R.id.tv_me_nickname, "field 'tvMeNickname' and method 'nickName'");
    target.tvMeNickname = finder.castView(view, R.id.tv_me_nickname, "field 'tvMeNickname'");
    unbinder.nickNameView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a quick double tap on the
    // nickname reaches nickName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickName();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_me_icon, "field 'ivMeIcon' and method 'pictureView'");
    target.ivMeIcon = finder.castView(view, R.id.iv_me_icon, "field 'ivMeIcon'");
    unbinder.iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pictureView();
      }
    });
    // A view with only a field binding gets no listener and is not stored on the unbinder, because
    // unbind only has to null its field.
    view = finder.findRequiredView(source, R.id.tv_run_count, "field 'tvRunCount'");
    target.tvRunCount = finder.castView(view, R.id.tv_run_count, "field 'tvRunCount'");
    view = finder.findRequiredView(source, R.id.rl_run_record, "field 'rlRunRecord' and method 'toRunhistory'");
    target.rlRunRecord = finder.castView(view, R.id.rl_run_record, "field 'rlRunRecord'");
    unbinder.runRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRunhistory();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_race, "field 'rlMyRace' and method 'toRace'");
    target.rlMyRace = finder.castView(view, R.id.ll_my_race, "field 'rlMyRace'");
    unbinder.raceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRace();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_medal_count, "field 'tvMedalCount'");
    target.tvMedalCount = finder.castView(view, R.id.tv_medal_count, "field 'tvMedalCount'");
    view = finder.findRequiredView(source, R.id.rl_my_medal, "field 'rlMyMedal' and method 'toMedal'");
    target.rlMyMedal = finder.castView(view, R.id.rl_my_medal, "field 'rlMyMedal'");
    unbinder.medalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMedal();
      }
    });
    view = finder.findRequiredView(source, R.id.notifyTopCount, "field 'notifyTopCount'");
    target.notifyTopCount = finder.castView(view, R.id.notifyTopCount, "field 'notifyTopCount'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_count, "field 'tvDynamicCount'");
    target.tvDynamicCount = finder.castView(view, R.id.tv_dynamic_count, "field 'tvDynamicCount'");
    view = finder.findRequiredView(source, R.id.notifyNewFeatureTips, "field 'mNotifyNewFeature'");
    target.mNotifyNewFeature = finder.castView(view, R.id.notifyNewFeatureTips, "field 'mNotifyNewFeature'");
    view = finder.findRequiredView(source, R.id.iv_personal_page, "field 'mTvPersonalPage' and method 'toPersonalPage'");
    target.mTvPersonalPage = finder.castView(view, R.id.iv_personal_page, "field 'mTvPersonalPage'");
    unbinder.personalPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPersonalPage();
      }
    });
    view = finder.findRequiredView(source, R.id.newFeature, "field 'mNewFeature'");
    target.mNewFeature = finder.castView(view, R.id.newFeature, "field 'mNewFeature'");
    // From here on the views are bound only for clicks: the fragment has no field for them, so the
    // unbinder's reference is the only way to clear their listeners later.
    view = finder.findRequiredView(source, R.id.ll_training, "method 'toTraining'");
    unbinder.trainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTraining();
      }
    });
    view = finder.findRequiredView(source, R.id.notifyTop, "method 'notifyTop'");
    unbinder.notifyTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifyTop();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_setting, "method 'settings'");
    unbinder.settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_dynamic, "method 'toMyDynamic'");
    unbinder.myDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyDynamic();
      }
    });
    // rl_head is wired to personalPage, which in FragmentMe passes the avatar's id on, so a tap on
    // the header follows the same route as a tap on iv_me_icon.
    view = finder.findRequiredView(source, R.id.rl_head, "method 'personalPage'");
    unbinder.headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalPage();
      }
    });
    view = finder.findRequiredView(source, R.id.runCalculator, "method 'runCalculator'");
    unbinder.runCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.runCalculator();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_deal, "method 'toMyDeal'");
    unbinder.myDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyDeal();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_favourite_photo, "method 'toMyFavouritePhoto'");
    unbinder.favouritePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyFavouritePhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_injuryPrevention, "method 'toInjuryPrevention'");
    unbinder.injuryPreventionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInjuryPrevention();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_favourite, "method 'favorites'");
    unbinder.favoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favorites();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment and one View per click binding; whether target is null is the only record
   * of whether unbind has already run.
   */
  protected static class InnerUnbinder<T extends FragmentMe> implements Unbinder {
    private T target;

    /**
     * Each View field here mirrors one setOnClickListener call in bind and is assigned there, so
     * all are non-null by the time unbind can run.
     */
    View nickNameView;

    View iconView;

    View runRecordView;

    View raceView;

    View medalView;

    View notifyTopView;

    View personalPageView;

    View trainingView;

    View settingsView;

    View myDynamicView;

    View headView;

    View runCalculatorView;

    View myDealView;

    View favouritePhotoView;

    View injuryPreventionView;

    View favoritesView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleanup runs before target is dropped so the protected unbind(T) still receives the
      // fragment; a subclass can override that method to add its own cleanup.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Follows the order of bind: each stored view loses its listener and each bound field is
      // nulled, so neither the views nor their anonymous listeners, which capture the target, keep
      // the fragment reachable.
      nickNameView.setOnClickListener(null);
      target.tvMeNickname = null;
      iconView.setOnClickListener(null);
      target.ivMeIcon = null;
      target.tvRunCount = null;
      runRecordView.setOnClickListener(null);
      target.rlRunRecord = null;
      raceView.setOnClickListener(null);
      target.rlMyRace = null;
      target.tvMedalCount = null;
      medalView.setOnClickListener(null);
      target.rlMyMedal = null;
      target.notifyTopCount = null;
      target.tvDynamicCount = null;
      target.mNotifyNewFeature = null;
      personalPageView.setOnClickListener(null);
      target.mTvPersonalPage = null;
      target.mNewFeature = null;
      trainingView.setOnClickListener(null);
      notifyTopView.setOnClickListener(null);
      settingsView.setOnClickListener(null);
      myDynamicView.setOnClickListener(null);
      headView.setOnClickListener(null);
      runCalculatorView.setOnClickListener(null);
      myDealView.setOnClickListener(null);
      favouritePhotoView.setOnClickListener(null);
      injuryPreventionView.setOnClickListener(null);
      favoritesView.setOnClickListener(null);
    }
  }
}
