/*
 * Kotlin extensions for View and EditText: one shows a short Snackbar, two focus a field and show
 * the soft keyboard with the cursor at the end of the text, either at once or 300 ms later, and
 * one clears focus and hides the keyboard.
 */
package acar.app.driver.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.google.android.material.snackbar.Snackbar

fun View.showSnackBarMessage(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
        .show()
}

fun EditText.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    // Moving the selection to text.length puts the cursor after the last character, for example at
    // index 5 for "hello".
    setSelection(text.length)
}

fun EditText.showKeyboardDelayed() {
    requestFocus()
    // The keyboard request and the cursor move run 300 ms later through the view's message queue,
    // while focus is requested at once.
    postDelayed({
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        setSelection(text.length)
    }, 300)
}

fun View.hideKeyboard() {
    // Focus is cleared first, then the keyboard is hidden using this view's window token.
    clearFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}
