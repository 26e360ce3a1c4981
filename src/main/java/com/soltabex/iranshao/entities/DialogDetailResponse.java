/*
 * Conversation detail: the inherited success and error strings plus the list of messages.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class DialogDetailResponse extends BaseResponse {
    public ArrayList<DialogMsg> messages;

}
