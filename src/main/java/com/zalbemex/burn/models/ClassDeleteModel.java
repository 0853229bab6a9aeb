package com.zalbemex.burn.models;

/**
 * Answer of a class cancellation: success and the server's message.
 */
public class ClassDeleteModel extends Model {
}
