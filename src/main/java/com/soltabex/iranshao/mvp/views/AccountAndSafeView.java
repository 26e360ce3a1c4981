/*
 * Account and security callbacks for account data, oauth state, the bind list, binding, forced
 * binding and oauth deletion. Most successes are paired with a string-message or no-argument
 * failure callback.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.AccountResponse;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.BindListResponse;
import com.soltabex.iranshao.entities.BindResponse;
import com.soltabex.iranshao.entities.OauthStateResponse;

public interface AccountAndSafeView extends View {
    void show(AccountResponse response);
    void showErr(String msg);
    void showState(OauthStateResponse response);
    void showBindList(BindListResponse response);
    void showBindListerr();
    void showBind(BindResponse response);
    /**
     * Takes the same BindResponse type as showBind, so the implementer can tell the two outcomes
     * apart only by which method is called.
     */
    void showForceInfo(BindResponse response);
    void showForceBindErr();
    void deleteOauth(BaseResponse response);
    void UnBinderoauthFailed();
}
