/*
 * Extends View with separate callbacks for a photo upload result, a post result and a post error
 * with no detail.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.PostStatusesResponse;
import com.soltabex.iranshao.entities.UpPhotoResponse;

public interface StickShareView extends View {

    void uploadSuccess(UpPhotoResponse response);

    void postStatusShow(PostStatusesResponse response);

    void showPostErr();
}
