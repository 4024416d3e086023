/*
 * Asks for a pin code before cancelling an SOS. onCreateDialog builds a view with a pin field and
 * a placeholder positive button. onStart then replaces that button's handler, so pressing it with
 * a wrong pin keeps the dialog open. A matching pin, or no stored pin, calls cancelSOS, which
 * sends the cancel request and closes the dialog only when the call succeeds.
 */
package acar.app.driver.dialogs

import acar.app.driver.PreferencesHelper.pinCode
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.requests.sos.CancelSOSRequest
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment

class SOSDialog : DialogFragment() {
    /**
     * Assigned in onCreateDialog and read by the button handler that onStart installs later.
     */
    private var editPinCode: EditText? = null

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity
        // Get the layout inflater
        val inflater = LayoutInflater.from(context)
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        val view = inflater.inflate(R.layout.dialog_sos, null)
        //getting views
        editPinCode = view.findViewById(R.id.editPinCode)
        val builder = AlertDialog.Builder(context)
        // The click handler is replaced in onStart so the dialog stays open on a wrong pin
        builder.setView(view)
            .setPositiveButton(R.string.dialog_sos_decline) { _, _ -> }
        // Create the AlertDialog object and return it
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as AlertDialog?
        if (dialog != null) {
            // super.onStart has already shown the dialog, so getButton returns the real button
            // here.
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                val context = requireContext()
                val settings = PreferencesHelper.defaultPreference(context)
                val pinCode = settings.pinCode
                // A missing or empty stored pin skips the check, so any input, including none,
                // cancels.
                if (pinCode != null && pinCode.isNotEmpty()) {
                    if (pinCode == editPinCode!!.text.toString()) cancelSOS()
                    else Toast.makeText(activity, R.string.dialog_sos_pin_incorrect, Toast.LENGTH_LONG).show()
                } else {
                    cancelSOS()
                }
            }
        }
    }

    private fun cancelSOS() {
        RestClient.getInstance().execute(
            CancelSOSRequest(
                activity,
                object : ResponseCallback<Int> {
                    // The Int result is not used; success alone is enough to close the dialog.
                    override fun onSuccess(result: Int) {
                        //closing dialog
                        dismiss()
                    }

                    override fun onFailure(status: Int, message: String) {
                        // The callback can arrive after the fragment is detached, and
                        // requireContext would throw then.
                        if (isAdded) {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            )
        )
    }

    companion object {
        val TAG: String = SOSDialog::class.java.simpleName
    }
}
