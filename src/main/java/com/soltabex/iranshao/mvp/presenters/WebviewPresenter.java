/*
 * Loads detail records for a web-view screen through WebViewUsecase, hands each result to the
 * attached HtmlView, and opens category screens. Callers attach the view and bind the activity
 * context before use, because the detail callbacks dereference view and the category paths cast
 * context to BaseWebviewA. The detail fetches and the post-state update share one subscription
 * field, which onPause releases, while the category lookup keeps its own, which onStop releases.
 * Failures are only printed as stack traces.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.content.Context;

import com.soltabex.iranshao.WebViewUsecase;
import com.soltabex.iranshao.activity.BaseWebviewA;
import com.soltabex.iranshao.entities.ArticleDetailResp;
import com.soltabex.iranshao.entities.DiaryDetailResp;
import com.soltabex.iranshao.entities.NewsTypeDescResp;
import com.soltabex.iranshao.entities.RegSetsResponse;
import com.soltabex.iranshao.entities.TrainPostDetailResp;
import com.soltabex.iranshao.mvp.views.HtmlView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.Router;

import javax.inject.Inject;

import rx.Subscription;

public class WebviewPresenter implements Presenter {
	private HtmlView view;
	/**
	 * Holds only the most recent detail or post-state subscription, since each fetch method
	 * overwrites it.
	 */
	private Subscription subscription;
	private final WebViewUsecase usecase;
	private Subscription categorySubscription;

	private Context context;

	@Inject
	public WebviewPresenter(WebViewUsecase usecase) {
		this.usecase = usecase;
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {
		// Only the category lookup is released here; detail and post-state work is released in
		// onPause.
		if (categorySubscription != null) {
			categorySubscription.unsubscribe();
		}
	}

	@Override
	public void onPause() {
		if (subscription != null) {
			subscription.unsubscribe();
		}
	}

	@Override
	public void attachView(View v) {
		// The cast throws ClassCastException unless the view implements HtmlView.
		view = (HtmlView) v;
	}

	public void bindActivity(Context context) {
		this.context = context;
	}

	public void putPostState(String id, String state) {
		subscription = usecase.putPostState(id, state).subscribe(aVoid -> putPostStateResponse(aVoid), throwable -> showErrorView(throwable));
	}

	public void getArticleDesc(String id) {
		subscription = usecase.getArticleDesc(id).subscribe(articleDetailResp -> articleDescResponse(articleDetailResp), throwable -> showArticleErr(throwable));
	}

	public void getDiaryDesc(String id) {
		subscription = usecase.getDiaryDesc(id).subscribe(diaryDetailResp -> diaryDescResponse(diaryDetailResp), throwable -> showDiaryErr(throwable));
	}

	public void getTrainPostDesc(String id) {
		subscription = usecase.getTrainPostDesc(id).subscribe(trainPostDetailResp -> trainPostDesc(trainPostDetailResp), throwable -> showTrainPostErr(throwable));
	}

	public void getRegSetsDesc(String id) {
		subscription = usecase.getRegSetsDesc(id).subscribe(regSetsResponse -> regSetsDesc(regSetsResponse), throwable -> showRegErr(throwable));
	}

	final void showRegErr(Throwable throwable) {
		throwable.printStackTrace();
	}

	final void regSetsDesc(RegSetsResponse regSetsResponse) {
		view.showRegDesc(regSetsResponse);
	}

	final void diaryDescResponse(DiaryDetailResp diaryDetailResp) {
		view.showDiaryDesc(diaryDetailResp);
	}

	final void articleDescResponse(ArticleDetailResp articleDetailResp) {
		view.showArticleDesc(articleDetailResp);
	}

	final void trainPostDesc(TrainPostDetailResp trainPostDetailResp) {
		view.showTrainPostDesc(trainPostDetailResp);
	}

	final void showDiaryErr(Throwable throwable) {
		throwable.printStackTrace();
	}

	final void showTrainPostErr(Throwable throwable) {
		throwable.printStackTrace();
	}

	final void showArticleErr(Throwable throwable) {
		throwable.printStackTrace();
	}

	final void putPostStateResponse(String s) {

	}

	final void showErrorView(Throwable t) {
		t.printStackTrace();
	}

	public void initCategory(String source, String id) {
		// A null or unrecognised source matches neither branch, so nothing happens. "article"
		// navigates only after the category lookup returns, while "diary" navigates at once with
		// the given id.
		if ("article".equals(source)) {
			// 获取文章类型
			categorySubscription = usecase.getNewsTypeDesc(id).subscribe(newsTypeDescResp -> newsResp(newsTypeDescResp),
				throwable -> newsErr(throwable));
		} else if ("diary".equals(source)) {
			Router.toNewsList((BaseWebviewA) context, id);
		}
	}

	final void newsErr(Throwable throwable) {
		throwable.printStackTrace();
	}

	final void newsResp(NewsTypeDescResp newsTypeDescResp) {
		// An unsuccessful response ends here with no view update and no navigation.
		if (newsTypeDescResp.isSuccess()) {
			NewsTypeDescResp.CategoryBean category = newsTypeDescResp.getCategory();
			String cat_id = category.getId();
			String cat_cover = category.getCover_large();
			String cat_title = category.getName();
			String cat_desc = category.getDescription();

			// The arguments go in id, title, cover, description order, which differs from the
			// order the values are read above.
			Router.toNewsTypeA((BaseWebviewA) context, cat_id, cat_title, cat_cover, cat_desc);
		}
	}
}
