/*
 * Binds the dialog_confirm_code layout: an EditText for the code, a TextView for error text, and
 * cancel and send buttons, under a LinearLayout root. Either inflate overload parses the layout
 * and delegates to bind, which finds the four views by ID and builds the instance only if all are
 * present. The fields are final, so a caller keeps the same view references for the life of the
 * binding.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Ввод кода подтверждения
 */
public final class DialogConfirmCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirmCancel;

    @NonNull
    public final Button btnConfirmSend;

    @NonNull
    public final EditText confirmCodeText;

    @NonNull
    public final TextView confirmErrorText;

    private DialogConfirmCodeBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnConfirmCancel, @NonNull Button btnConfirmSend,
            @NonNull EditText confirmCodeText, @NonNull TextView confirmErrorText) {
        this.rootView = rootView;
        this.btnConfirmCancel = btnConfirmCancel;
        this.btnConfirmSend = btnConfirmSend;
        this.confirmCodeText = confirmCodeText;
        this.confirmErrorText = confirmErrorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflate call and done after it, so the root is always
        // parsed with parent as the source of layout params but added only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_confirm_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Buttons are checked before the text fields; with btnConfirmSend and confirmErrorText
            // both missing, the break happens at btnConfirmSend and only that ID is reported.
            id = R.id.btnConfirmCancel;
            Button btnConfirmCancel = rootView.findViewById(id);
            if (btnConfirmCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirmSend;
            Button btnConfirmSend = rootView.findViewById(id);
            if (btnConfirmSend == null) {
                break missingId;
            }

            id = R.id.confirmCodeText;
            EditText confirmCodeText = rootView.findViewById(id);
            if (confirmCodeText == null) {
                break missingId;
            }

            id = R.id.confirmErrorText;
            TextView confirmErrorText = rootView.findViewById(id);
            if (confirmErrorText == null) {
                break missingId;
            }

            return new DialogConfirmCodeBinding((LinearLayout) rootView, btnConfirmCancel,
                    btnConfirmSend, confirmCodeText, confirmErrorText);
        }
        // Reached only by a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
