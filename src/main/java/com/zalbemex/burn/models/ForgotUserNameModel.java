package com.zalbemex.burn.models;

/**
 * Answer of the forgot-username request: success and the server's message.
 */
public class ForgotUserNameModel extends Model {
}
