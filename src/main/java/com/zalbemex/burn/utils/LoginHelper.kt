package com.zalbemex.burn.utils

import kotlin.jvm.JvmStatic

object LoginHelper {
    private const val inShapeAppId = "<INSHAPE_APP_ID>"

    /**
     * This method returns true if the inshape look and feel has to be shown
     */
    @JvmStatic
    fun shouldUseInshapeUI(): Boolean {
        // True only when the two constant strings are equal.
        return "<APP_ID>" == inShapeAppId
    }
}
