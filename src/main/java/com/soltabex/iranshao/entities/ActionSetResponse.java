/*
 * BaseResponse subtype carrying one ActionSet; its toString prints only the action_set field.
 */
package com.soltabex.iranshao.entities;

public class ActionSetResponse extends BaseResponse {
    public ActionSet action_set;

    @Override
    public String toString() {
        return "ActionSetResponse{" +
                "action_set=" + action_set +
                '}';
    }
}
