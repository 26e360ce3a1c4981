/*
 * Declares a Dagger component whose generated implementation combines six modules with the
 * provision methods of AppComponent into one graph marked @Activity, then fills the @Inject
 * members of seventeen activity types. A caller builds an instance from an AppComponent and the
 * modules, then calls the inject overload that matches its activity before using any injected
 * field. All six modules feed one graph, so a type bound without a qualifier in two of them fails
 * compilation as a duplicate binding.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.ActivityPlan;
import com.soltabex.iranshao.activity.BodyInfoA;
import com.soltabex.iranshao.activity.CustomPlanDetailA;
import com.soltabex.iranshao.activity.DetailTopicA;
import com.soltabex.iranshao.activity.InviteFriendsA;
import com.soltabex.iranshao.activity.MakeOrCheckPlanA;
import com.soltabex.iranshao.activity.MakeTrainPlanFinalStepA;
import com.soltabex.iranshao.activity.MakeTrainPlanHeartA;
import com.soltabex.iranshao.activity.MakeTrainingPlanA;
import com.soltabex.iranshao.activity.MakeTrainingPlanA1;
import com.soltabex.iranshao.activity.MakeTrainingplanTargetA;
import com.soltabex.iranshao.activity.RecentRunStatusA;
import com.soltabex.iranshao.activity.SearchA;
import com.soltabex.iranshao.activity.SeeTrainingPlanA;
import com.soltabex.iranshao.activity.SendDynamicA;
import com.soltabex.iranshao.activity.StickShareA;
import com.soltabex.iranshao.activity.TopiclistA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.CalendarModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.VoteUpDownModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;

import dagger.Component;

/**
 * Of AppComponent, only what its provision methods expose is visible here. A module listed below
 * needs a builder call only if Dagger cannot construct it on its own.
 */
@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, UserInfoModule.class,
        TrainDetailInfoModule.class, WeiboLoginModule.class,
        CalendarModule.class,VoteUpDownModule.class})

public interface DetailTrainInfoComponent extends ActivityComponent{
    // The graph must hold exactly one unqualified Context binding, from a listed module or from
    // AppComponent. If there is none, or more than one, compilation fails.
    Context activityContext();

    // Dagger picks the overload by the argument's static type and injects only members declared on
    // that type and its supertypes, so a subclass passed in keeps its own @Inject fields empty.
    void inject(ActivityPlan activityPlan);

    void inject(BodyInfoA bodyInfoA);

    void inject(CustomPlanDetailA customPlanDetailA);

    void inject(DetailTopicA detailTopicA);

    void inject(InviteFriendsA inviteFriendsA);

    void inject(MakeOrCheckPlanA makeOrCheckPlanA);

    void inject(MakeTrainPlanFinalStepA makeTrainPlanFinalStepA);

    void inject(MakeTrainPlanHeartA makeTrainPlanHeartA);

    void inject(MakeTrainingPlanA1 makeTrainingPlanA1);

    void inject(MakeTrainingPlanA makeTrainingPlanA);

    void inject(MakeTrainingplanTargetA makeTrainingplanTargetA);

    void inject(RecentRunStatusA recentRunStatusA);

    void inject(SearchA searchA);

    void inject(SeeTrainingPlanA seeTrainingPlanA);

    void inject(SendDynamicA sendDynamicA);

    void inject(StickShareA stickShareA);

    void inject(TopiclistA topiclistA);

}
