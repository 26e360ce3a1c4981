/*
 * Loads the topic list through TrainDetailInfoUseCase and sends the response, or an error message,
 * to an attached TopicListView. getTopicList subscribes itself and routes results to view.show or
 * showErr. topicList instead returns the use-case Observable unsubscribed, so its caller handles
 * the results. ExceptionsHelper turns errors into a string before they reach the view.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.entities.TopicResponse;
import com.soltabex.iranshao.mvp.views.TopicListView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class TopicListPresenter implements Presenter {
    private final TrainDetailInfoUseCase usecase;
    private Subscription subscription;

    TopicListView view;

    @Inject
    public TopicListPresenter(TrainDetailInfoUseCase usecase) {
        this.usecase = usecase;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void attachView(View v) {
        view = (TopicListView) v;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    public void getTopicList() {
        // The stored subscription is replaced on each call; earlier requests are not unsubscribed
        // here.
        subscription = usecase.getTopicList().subscribe(this::TopicListResponse, this::showErr);
    }

    final void showErr(Throwable throwable) {
        throwable.printStackTrace();
        // Maps the throwable to a message through the shared ExceptionsHelper instance, so the
        // view receives text rather than the exception.
        String err = ExceptionsHelper.getInstance().throwableType(throwable);
        view.showErr(err);
    }

    /**
     * This path does not subscribe, and the view callbacks are not attached to it. Results go only
     * to whoever subscribes to the returned Observable.
     */
    public Observable<TopicResponse> topicList() {
        return usecase.getTopicList();
    }

    final void TopicListResponse(TopicResponse topicResponse) {
        view.show(topicResponse);
    }
}
