/*
 * Detail display callbacks, one per response type: registration sets, training posts, articles and
 * diaries. Each method receives exactly one of these types.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.ArticleDetailResp;
import com.soltabex.iranshao.entities.DiaryDetailResp;
import com.soltabex.iranshao.entities.RegSetsResponse;
import com.soltabex.iranshao.entities.TrainPostDetailResp;

public interface HtmlView extends View {

    void showRegDesc(RegSetsResponse response);

    void showTrainPostDesc(TrainPostDetailResp postDetailResp);

    void showArticleDesc(ArticleDetailResp articleDetailResp);

    void showDiaryDesc(DiaryDetailResp diaryDetailResp);
}
