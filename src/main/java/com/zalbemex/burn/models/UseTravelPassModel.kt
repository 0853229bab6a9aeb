/*
 * Holds the result of using a travel pass; arrears is detected only when the inherited message
 * exactly matches the fixed text.
 */
package com.zalbemex.burn.models

class UseTravelPassModel : Model() {
    companion object {
        private val MEMBER_IN_ARREARS_MESSAGE = "Member is in arrears."
    }
    var code : String? = null
    var passLimit : Int = 0
    var remaining : Int = 0
    var error : String = ""

    fun isMemberInArrears() : Boolean
    {
        return MEMBER_IN_ARREARS_MESSAGE == getMessage()
    }
}
