/*
 * Extends BaseResp with a list of FieldError entries in field_errors, which stays null when none
 * were set.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.FieldError;

import java.util.ArrayList;

public class RegistrationResp extends BaseResp {

    public ArrayList<FieldError> field_errors;
}
