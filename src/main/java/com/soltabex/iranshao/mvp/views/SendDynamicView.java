/*
 * Extends View with posting callbacks for bind data, an uploaded photo response, the post result,
 * a Boolean permission answer and a post error with no detail.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BindListOther;
import com.soltabex.iranshao.entities.BindResponse;
import com.soltabex.iranshao.entities.PostStatusesResponse;
import com.soltabex.iranshao.entities.UpPhotoResponse;

public interface SendDynamicView extends View {

    void showBindResponse(BindResponse response);

    void showPostErr();

    void granted(Boolean permission);

    void showUpPhoto(UpPhotoResponse response);

    void show(PostStatusesResponse response);

    void showBindList(BindListOther response);

}
