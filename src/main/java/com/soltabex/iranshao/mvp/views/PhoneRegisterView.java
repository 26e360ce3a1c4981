/*
 * Has a single callback that delivers a phone registration response.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.PhoneRegisterResponse;

public interface PhoneRegisterView extends View {

    void showPhoneRegister(PhoneRegisterResponse response);
}
