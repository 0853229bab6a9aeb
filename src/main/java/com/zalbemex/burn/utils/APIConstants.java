/*
 * Names the HTTP methods a server request may use.
 */
package com.zalbemex.burn.utils;

public class APIConstants {

    public enum REQUEST_TYPE {
        GET, POST
    }
}
