/*
 * Shows an integer-entry dialog whose title and starting value come from the arguments written by
 * newInstance. The plus and minus buttons step the number in the text field, and the Ready button
 * parses the field and hands the integer to the registered listener. Each button press parses the
 * text again, so text that is not a valid Int only shows a toast and leaves the field unchanged.
 */
package acar.app.driver.dialogs

import acar.app.driver.R
import acar.app.driver.utils.MyFont
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment

class DialogDigitInput : DialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateDialog and read by onClick and the Ready handler, so both depend on
     * onCreateDialog having run first.
     */
    private var editText: EditText? = null
    /**
     * Kept as a plain field rather than in the arguments, so a fragment the system recreates
     * starts with no listener until setOnResultListener is called again.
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
        val view = inflater.inflate(R.layout.dialog_digit_input, null)
        // Adding view to layout
        builder.setView(view)
        // Init dialog items views
        val textViewTitle = view.findViewById<TextView>(R.id.tvTitle)
        textViewTitle.text = arguments?.getString(ARG_DIALOG_TITLE)
        textViewTitle.typeface = typeface
        editText = view.findViewById(R.id.editText)
        val bundle = arguments
        var defaultValue: String? = null
        if (bundle != null) {
            defaultValue = bundle.getString(ARG_DEFAULT_VALUE)
        }
        val buttonPlus = view.findViewById<Button>(R.id.btnPlus)
        buttonPlus.setOnClickListener(this)
        val buttonMinus = view.findViewById<Button>(R.id.btnMinus)
        buttonMinus.setOnClickListener(this)
        // Without a default value the field keeps whatever text the layout gives it.
        if (defaultValue != null) editText!!.setText(defaultValue)
        // Making alert dialog and binding positive button
        builder.setPositiveButton(
            R.string.dialog_ready
        ) { dialog, _ ->
            dialog.dismiss()
            // Without a listener the text is never parsed, so bad input shows no toast either.
            if (onResultListener != null) {
                try {
                    // The dialog is already dismissed at this point; empty text, or a value
                    // outside the Int range such as 3000000000, throws and ends in the toast
                    // instead of a result.
                    val result = Integer.parseInt(editText!!.text.toString())
                    onResultListener!!.onResult(result)
                } catch (nfe: NumberFormatException) {
                    Toast.makeText(activity, "Incorrect number format", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        // Create the AlertDialog object and return it
        return builder.create()
    }

    override fun onClick(v: View) {
        // Both buttons share this listener and are told apart by view id.
        if (v.id == R.id.btnPlus) {
            val currentText = editText!!.text.toString()
            try {
                // The addition is not range-checked, so Integer.MAX_VALUE plus one wraps around to
                // Integer.MIN_VALUE.
                val result = Integer.parseInt(currentText) + 1
                editText!!.setText(result.toString())
            } catch (nfe: NumberFormatException) {
                Toast.makeText(activity, "Incorrect number format", Toast.LENGTH_SHORT)
                    .show()
            }

        }
        if (v.id == R.id.btnMinus) {
            val currentText = editText!!.text.toString()
            try {
                var result = Integer.parseInt(currentText)
                // Only exactly zero is held: 1 becomes 0 and then stays 0, but a typed -3 still
                // becomes -4.
                if (result != 0) result -= 1
                editText!!.setText(result.toString())
            } catch (nfe: NumberFormatException) {
                Toast.makeText(activity, "Incorrect number format", Toast.LENGTH_SHORT)
                    .show()
            }

        }
    }

    fun setOnResultListener(listener: OnResultListener?) {
        onResultListener = listener
    }

    interface OnResultListener {
        fun onResult(result: Int)
    }

    companion object {
        val TAG: String = DialogDigitInput::class.java.simpleName
        private const val ARG_DIALOG_TITLE = "arg_dialog_title"
        private const val ARG_DEFAULT_VALUE = "arg_default_value"

        /**
         * Both values are stored as strings and value is not checked, so a non-numeric default is
         * shown as is and is only rejected when a button is pressed.
         */
        fun newInstance(
            title: String,
            value: String
        ): DialogDigitInput {
            val fragment = DialogDigitInput()
            // Supply value input as an argument.
            val args = Bundle()
            args.putString(ARG_DIALOG_TITLE, title)
            args.putString(ARG_DEFAULT_VALUE, value)
            fragment.arguments = args
            return fragment
        }
    }
}
