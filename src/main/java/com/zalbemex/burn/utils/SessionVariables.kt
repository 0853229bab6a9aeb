/*
 * Holds mutable values shared across the whole process, kept only in memory.
 */
package com.zalbemex.burn.utils

object SessionVariables {

    @JvmStatic
    var unicodeWorkoutSymbol = "0028"


    @JvmStatic
    var isWowWidgetEnabled = false
}
