package com.zalbemex.burn.utils

import com.zalbemex.burn.models.WidgetsModel
import kotlin.jvm.JvmStatic

object CustomWidgets {

    private const val webWorkout = "WEBWORKOUT"

    @JvmStatic
    fun getWebWorkoutWidgetID(): String {
        return webWorkout
    }

    /**
     * This method is to get the web workout widget
     * @param widgets (List of widget items)
     * @return returns the widget if found otherwise returns null
     */
    @JvmStatic
    fun getWebWorkoutWidget(widgets: ArrayList<WidgetsModel>): WidgetsModel? {
         // Matching ignores case, so a widget_id of "webworkout" is found as well.
         return getWidgetsWithID(webWorkout, widgets)
    }

    @JvmStatic
    fun getWidgetsWithID(widgetID: String, widgets: ArrayList<WidgetsModel>): WidgetsModel? {
        val size = widgets.size
        for (i in 0 until size) {
            if (widgets[i].widget_id.equals(widgetID, ignoreCase = true)) {
                return widgets[i]
            }
        }
        return null
    }
}
