package com.zalbemex.burn.models;

/**
 * Answer of an ABC Financial account sign-up; the message holds the raw response.
 */
public class CreateABCAccountModel extends Model {
}
