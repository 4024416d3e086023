/*
 * Wraps a string in a SpannableString that is underlined from startIndex up to, but not including,
 * endIndex, and tints that same range only when a color is passed.
 */
package acar.app.driver.extension

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt

fun String.toSpannableUnderlineString(
    startIndex: Int = 0,
    endIndex: Int = length,
    @ColorInt color: Int = Color.TRANSPARENT
): SpannableString {
    val string = SpannableString(this)
    string.setSpan(UnderlineSpan(), startIndex, endIndex, 0)
    // TRANSPARENT acts as "no color", so a transparent tint is never applied. With the default
    // range, "abc" is spanned from 0 to 3.
    if (color != Color.TRANSPARENT) {
        string.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return string
}
