package com.soltabex.iranshao.entities;

/**
 * Answer to a request for a verification code by SMS; nothing of it is read.
 */
public class VerifyCodeResponse {
}
