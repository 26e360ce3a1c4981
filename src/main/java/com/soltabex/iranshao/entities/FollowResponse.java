/*
 * Follow result: BaseResp's boolean success and error fields plus a SimpleUser.
 */
package com.soltabex.iranshao.entities;

public class FollowResponse extends BaseResp {
    public SimpleUser user;
}
