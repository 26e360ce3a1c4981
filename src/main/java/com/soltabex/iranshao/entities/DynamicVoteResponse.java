package com.soltabex.iranshao.entities;

/**
 * Answer to a vote on a status, race feed or article.
 */
public class DynamicVoteResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
