/*
 * Holds one text helper that returns a SpannableString in which each match of a key is coloured
 * #0077FF.
 */
package com.mb.bot.app.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object CommonUtil {

    /**
     * Colours every occurrence of key inside text (ignoring case); an empty key returns the text
     * unchanged.
     */
    fun stringToHighLight(text: String, key: String): CharSequence {
        // Needed because with an empty key indexOf would keep returning the same index, since the
        // next search starts at index + 0, and the loop would never end.
        if (key.isEmpty()) {
            return text
        }
        val spannable = SpannableString(text)
        var index = text.indexOf(key, 0, true)
        while (index >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#0077FF")),
                index,
                index + key.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Continuing after the match keeps matches from overlapping: in "aaa" with key "aa",
            // only index 0 is coloured.
            index = text.indexOf(key, index + key.length, true)
        }
        return spannable
    }
}
