package com.zalbemex.burn.parser

import android.content.Context
import com.zalbemex.burn.models.Model
import com.zalbemex.burn.models.PastClassesListModel
import com.zalbemex.burn.models.PastClassesModel
import com.google.gson.Gson
import org.json.JSONArray
import timber.log.Timber

/**
 * This class parse the past classes list
 */

class PastClassesParser : Parser<Model> {

    /**
     * Never throws: any parse failure is logged and a PastClassesListModel without a list is
     * returned; success is set only when the response was a list.
     */
    override fun parseResponse(json: String, context: Context): Model {

        val pastClassesListModel = PastClassesListModel()
        try {

            //Parse the class list
            val jsonArray = JSONArray(json)
            val pastClassModels = ArrayList<PastClassesModel>()

            for (i in 0 until jsonArray.length()) {
                val json_data = jsonArray.optJSONObject(i)
                val gson = Gson()
                // A null array element makes the !! throw, which drops every element parsed so
                // far, not only the bad one.
                pastClassModels.add(gson.fromJson(json_data!!.toString(), PastClassesModel::class.java))
            }

            // Assigned only after the whole array parses, so the list is all-or-nothing.
            pastClassesListModel.pastClassModels = pastClassModels
            pastClassesListModel.isSuccess = true

        } catch (e: Exception) {
            Timber.e(e, "Caught exception while trying to parse past class")
        }
        return pastClassesListModel
    }
}
