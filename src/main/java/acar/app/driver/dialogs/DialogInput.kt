/*
 * Shows a text-entry dialog whose title, starting text, hint and keyboard input type come from the
 * arguments written by newInstance. Creating the dialog forces the soft keyboard open. The Ready
 * button hides the keyboard again, dismisses the dialog and passes the raw text to the registered
 * listener. The text is not validated, so the listener may receive an empty string.
 */
package acar.app.driver.dialogs

import acar.app.driver.R
import acar.app.driver.utils.MyFont
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class DialogInput : DialogFragment() {

    /**
     * Held in a plain field, not in the arguments, so it is lost when the system recreates the
     * fragment and must be set again.
     */
    private var onResultListener: OnResultListener? = null

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val typeface = MyFont.get(
            activity,
            "fonts/roboto_medium.ttf"
        )
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity)
        // Get the layout inflater
        val inflater = LayoutInflater.from(activity)
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        val view = inflater.inflate(R.layout.dialog_input, null)
        // Adding view to layout
        builder.setView(view)
        // Init dialog items views
        val textViewTitle = view.findViewById<TextView>(R.id.tvTitle)
        textViewTitle.text = arguments?.getString(ARG_DIALOG_TITLE)
        textViewTitle.typeface = typeface
        val editText = view.findViewById<EditText>(R.id.editText)
        editText.hint = arguments?.getString(ARG_DEFAULT_HINT)
        // Bundle.getInt returns 0 for a missing key, so the TYPE_CLASS_TEXT fallback only applies
        // when there are no arguments at all; arguments built by newInstance always carry a value.
        editText.inputType = arguments?.getInt(ARG_INPUT_TYPE) ?: InputType.TYPE_CLASS_TEXT
        val bundle = arguments
        var defaultValue: String? = null
        if (bundle != null) {
            defaultValue = bundle.getString(ARG_DEFAULT_VALUE)
        }
        if (defaultValue != null) editText.setText(defaultValue)
        // Forcing the keyboard open at creation raises it before the user taps the field;
        // toggleSoftInput is deprecated, hence the suppression.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        @Suppress("DEPRECATION")
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)  // show the keyboard
        // Making alert dialog and binding positive button
        builder.setPositiveButton(
            R.string.dialog_ready
        ) { dialog, _ ->
            run {
                //hiding keyboard
                val imm2 =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // This runs before dismiss, while the edit text is still attached to the dialog
                // window, because the call needs that window's token.
                imm2.hideSoftInputFromWindow(editText.windowToken, 0)
                dialog.dismiss()
                // The EditText keeps its text after the dialog closes, so reading it after dismiss
                // still gives what the user typed.
                val result = editText.text.toString()
                onResultListener?.onResult(result)
            }
        }
        // Create the AlertDialog object and return it
        return builder.create()
    }

    fun setOnResultListener(listener: OnResultListener?) {
        onResultListener = listener
    }

    interface OnResultListener {
        fun onResult(result: String)
    }

    companion object {
        val TAG: String = DialogInput::class.java.simpleName
        private const val ARG_DIALOG_TITLE = "arg_dialog_title"
        private const val ARG_DEFAULT_VALUE = "arg_default_value"
        private const val ARG_DEFAULT_HINT = "arg_default_hint"
        private const val ARG_INPUT_TYPE = "arg_input_type"

        /**
         * inputType takes InputType flags, for example InputType.TYPE_CLASS_NUMBER for digits
         * only; when it is omitted the field accepts plain text.
         */
        fun newInstance(
            dialogTitle: String,
            defaultValue: String,
            defaultHint: String,
            inputType: Int = InputType.TYPE_CLASS_TEXT
        ): DialogInput {
            val fragment = DialogInput()
            // Supply value input as an argument.
            val args = Bundle()
            args.putString(ARG_DIALOG_TITLE, dialogTitle)
            args.putString(ARG_DEFAULT_VALUE, defaultValue)
            args.putString(ARG_DEFAULT_HINT, defaultHint)
            args.putInt(ARG_INPUT_TYPE, inputType)
            fragment.arguments = args
            return fragment
        }
    }
}
