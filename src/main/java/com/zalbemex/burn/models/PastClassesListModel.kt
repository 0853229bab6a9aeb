/*
 * Holds a nullable list of past class entries inside a Model response.
 */
package com.zalbemex.burn.models

class PastClassesListModel : Model() {
    var pastClassModels: List<PastClassesModel>? = null
}
