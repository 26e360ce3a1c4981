/*
 * Extends View with callbacks for showing and updating a RegistrationResp, and for the BaseResp of
 * a deletion.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.response.RegistrationResp;

public interface SignUpDetailView extends View {

    void show(RegistrationResp response);

    void updateRegistration(RegistrationResp response);

    void deleteRegistration(BaseResp response);
}
