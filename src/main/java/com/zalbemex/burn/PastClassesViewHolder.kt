/*
 * Shows one past class in a list row: name, date, time and instructor go into fixed text views,
 * and a row of metric cells is rebuilt from the lists that PostWorkoutParser fills on the model.
 * bind calls clear first, so text and cells from the row's previous item never carry over. Each
 * metric cell is inflated fresh, sized to a quarter of the screen width, and styled by whether it
 * is the rank metric.
 */
package com.zalbemex.burn

import android.app.Activity
import android.graphics.Point
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zalbemex.burn.models.PastClassesModel
import com.zalbemex.burn.parser.PostWorkoutParser
import com.zalbemex.burn.utils.Utility

/**
 * Holds the row view and looks up its children by id on every use rather than caching them.
 */
class PastClassesViewHolder(private val pastClassView: View) : RecyclerView.ViewHolder(pastClassView) {

    fun bind(pastClass: PastClassesModel) {
        clear()
        val context = pastClassView.context
        val oswaldLight = Utility.getOswaldLight(context)
        pastClassView.findViewById<TextView>(R.id.className).text = pastClass.NAME
        pastClassView.findViewById<TextView>(R.id.className).typeface = Utility.getOswaldBold(context)
        pastClassView.findViewById<TextView>(R.id.date).text = Utility.getShortDate(pastClass.startDatetime)
        pastClassView.findViewById<TextView>(R.id.date).typeface = oswaldLight
        pastClassView.findViewById<TextView>(R.id.time).text = Utility.getTime(pastClass.startDatetime)
        pastClassView.findViewById<TextView>(R.id.time).typeface = oswaldLight
        pastClassView.findViewById<TextView>(R.id.instructorName).text = pastClass.instructorName
        pastClassView.findViewById<TextView>(R.id.instructorName).typeface = oswaldLight

        // Fills the metric lists of the model from its workout readings
        PostWorkoutParser.getReadingsFromPostWorkoutModel(context, pastClass)
        // With no metric names, the divider is hidden and no cells are added; the metrics
        // container is already empty from clear.
        if (pastClass.list_names.isEmpty()) {
            pastClassView.findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            pastClassView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            val screenWidth: Int
            val size = Point()
            (context as Activity).windowManager.defaultDisplay.getSize(size)
            screenWidth = size.x
            // Integer division, so a 1080 px wide screen gives 270 px cells.
            val cellWidth = screenWidth / METRIC_VIEWS_PER_SCREEN_WIDTH

            val inflater: LayoutInflater
            inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            pastClass.list_names?.forEachIndexed { index, metricName ->
                var metricView: LinearLayout?
                metricView = inflater.inflate(R.layout.layout_workout_values, this.pastClassView.findViewById<LinearLayout>(R.id.metrics), false) as LinearLayout
                // The cell is inflated against the metrics container without attaching, then given
                // the computed width here.
                metricView.layoutParams = LinearLayout.LayoutParams(cellWidth, LinearLayout.LayoutParams.WRAP_CONTENT)

                // The rank metric is matched case-insensitively against the string resource; its
                // icon gets the Font Awesome font at 25 sp, while other metrics keep the layout's
                // size with the theme icon font.
                if (metricName.equals(Utility.getResourcesString(context, R.string.str_rank)!!, ignoreCase = true)) {
                    metricView.findViewById<TextView>(R.id.tv_img).typeface = Utility.getFontAwesomeWebFont(context)
                    metricView.findViewById<TextView>(R.id.tv_img).textSize = FONT_AWESOME_ICON_SIZE
                } else {
                    metricView.findViewById<TextView>(R.id.tv_img).typeface = Utility.getThemeIcons(context)
                }
                metricView.findViewById<TextView>(R.id.tv_img).setTextColor(Utility.getThemeColor(context))
                metricView.findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(context, R.color.text_dark_colors))
                metricView.findViewById<TextView>(R.id.tv_value_lable).typeface = Utility.getOswaldRegular(context)
                metricView.findViewById<TextView>(R.id.tv_value).typeface = Utility.getOswaldLight(context)
                // list_icons and list_values are read at the same index as list_names, so each
                // must hold at least as many entries or this throws.
                metricView.findViewById<TextView>(R.id.tv_img).text = pastClass.list_icons[index]
                metricView.findViewById<TextView>(R.id.tv_value).text = pastClass.list_values[index]
                metricView.findViewById<TextView>(R.id.tv_value_lable).text = metricName
                this.pastClassView.findViewById<LinearLayout>(R.id.metrics).addView(metricView)

            }
        }
    }

    /**
     * Blanks the four text fields and removes every metric cell, leaving an empty metrics
     * container for bind to fill.
     */
    fun clear() {
        pastClassView.findViewById<TextView>(R.id.className).text = ""
        pastClassView.findViewById<TextView>(R.id.date).text = ""
        pastClassView.findViewById<TextView>(R.id.time).text = ""
        pastClassView.findViewById<TextView>(R.id.instructorName).text = ""
        pastClassView.findViewById<LinearLayout>(R.id.metrics).removeAllViews()
    }

    companion object {
        /**
         * Number of metric cells that share one screen width.
         */
        private val METRIC_VIEWS_PER_SCREEN_WIDTH = 4
        private val FONT_AWESOME_ICON_SIZE = 25f
    }
}
