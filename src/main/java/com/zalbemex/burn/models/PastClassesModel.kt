package com.zalbemex.burn.models

import com.google.gson.annotations.SerializedName

/**
 * A past class entry that adds the instructor name and start time, read from INSTRUCTORNAME and
 * STARTDATETIME, to PostWorkoutModel.
 */
class PastClassesModel : PostWorkoutModel() {

    @SerializedName("INSTRUCTORNAME")
    var instructorName: String? = null

    @SerializedName("STARTDATETIME")
    var startDatetime: String? = null

    /**
     * Two entries are equal when their appointment ids match, including when both are null, and
     * hashCode uses the same id (0 for null) so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        other as PastClassesModel
        return (getAPPOINTMENTID() == other.getAPPOINTMENTID())
    }

    override fun hashCode(): Int {
        return getAPPOINTMENTID()?.hashCode() ?: 0
    }

}
