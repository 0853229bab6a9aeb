/*
 * Checked exception type with no fields, message or behaviour of its own.
 */
package com.zalbemex.burn.exceptions;

public class TokenExpiredException extends Exception {

}
