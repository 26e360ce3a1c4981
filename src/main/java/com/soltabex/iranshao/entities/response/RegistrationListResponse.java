/*
 * Extends BaseResp with the list of RegisterUser entries held in user_registrations.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.RegisterUser;

import java.util.ArrayList;

public class RegistrationListResponse extends BaseResp {

    public ArrayList<RegisterUser> user_registrations;
}
