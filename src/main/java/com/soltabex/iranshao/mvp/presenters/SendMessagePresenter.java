/*
 * Sends a chat message through DealImageUseCase and reports the outcome to an attached
 * SendMessageView. attachView must run before the stream from sendMessage emits, because both
 * callbacks write to the stored view. The lifecycle hooks do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DealImageUseCase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.mvp.views.SendMessageView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

public class SendMessagePresenter implements Presenter {

    private final DealImageUseCase mUseCase;
    private SendMessageView mMessageView;

    @Inject
    public SendMessagePresenter(DealImageUseCase useCase) {
        mUseCase = useCase;
    }

    @Override
    public void onCreate() {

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

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if a view of another type is attached.
        mMessageView = (SendMessageView) v;
    }

    public void sendMessage(String dialog_id, String content) {
        // Each emitted BaseResponse goes to sendMessageResponse and any error to sendMessageErr.
        // Supplying the error callback keeps RxJava from raising OnErrorNotImplementedException.
        mUseCase.sendMessage(dialog_id, content)
                .subscribe(
                        o -> sendMessageResponse(o),
                        o -> sendMessageErr(o));

    }

    final void sendMessageErr(Throwable throwable) {
        throwable.printStackTrace();
        mMessageView.showErr();
    }

    final void sendMessageResponse(BaseResponse baseResponse) {
        mMessageView.showResponse(baseResponse);
    }
}
