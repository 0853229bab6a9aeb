/*
 * Formats money and weekday names with the device's default locale.
 */
package com.zalbemex.burn.utils

import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.jvm.JvmStatic

object LocalizationUtils {

    @JvmStatic
    fun formatCurrency(currencyValue: Double, currencyCode: String): String {
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        // The locale supplies the layout and the code supplies the symbol; Currency.getInstance
        // throws IllegalArgumentException for a code it does not know.
        formatter.currency = Currency.getInstance(currencyCode)
        return formatter.format(currencyValue)
    }

    @JvmStatic
    fun getDayOfWeekShortAbbreviation(dayOfWeek: Int): String {
        // shortWeekdays is indexed by Calendar day constants, Calendar.SUNDAY (1) through
        // Calendar.SATURDAY (7).
        return DateFormatSymbols(Locale.getDefault()).shortWeekdays[dayOfWeek]
    }
}
