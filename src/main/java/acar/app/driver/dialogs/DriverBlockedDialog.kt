package acar.app.driver.dialogs

import acar.app.driver.PreferencesHelper.supportPhoneNumber
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class DriverBlockedDialog : DialogFragment() {

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val settings = PreferencesHelper.defaultPreference(context)
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity)
        // Get the layout inflater
        val inflater = LayoutInflater.from(context)
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        val view = inflater.inflate(R.layout.dialog_driver_block, null)
        //setting block message
        val messageTextView = view.findViewById<TextView>(R.id.tvText)
        messageTextView.text = arguments?.getString(ARG_BLOCK_MESSAGE)

        view.findViewById<Button>(R.id.btnCall).setOnClickListener {
            // The number is read from preferences at click time, so a value changed while the
            // dialog is open is used.
            val u = ("tel:" + settings.supportPhoneNumber)
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            intent.data = Uri.parse(u)
            startActivity(intent)
        }
        // Adding view to layout
        builder.setView(view)

        // Create the AlertDialog object and return it
        return builder.create()
    }

    companion object {
        val TAG: String = DriverBlockedDialog::class.java.simpleName
        private const val ARG_BLOCK_MESSAGE = "arg_block_message"

        fun newInstance(blockMessage: String): DriverBlockedDialog {
            val fragment = DriverBlockedDialog()
            // Supply blockMessage as an argument.
            val args = Bundle()
            args.putString(ARG_BLOCK_MESSAGE, blockMessage)
            fragment.arguments = args
            return fragment
        }
    }
}
