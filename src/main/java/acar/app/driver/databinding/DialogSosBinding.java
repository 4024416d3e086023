/*
 * Gives typed access to the dialog_sos layout: a LinearLayout root holding one EditText,
 * editPinCode. The inflate overloads parse the layout and call bind, which fails if editPinCode
 * cannot be found.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * SOS
 */
public final class DialogSosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editPinCode;

    private DialogSosBinding(@NonNull LinearLayout rootView, @NonNull EditText editPinCode) {
        this.rootView = rootView;
        this.editPinCode = editPinCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so attachToParent true with no parent ends in
        // a NullPointerException from addView.
        View root = inflater.inflate(R.layout.dialog_sos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSosBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set first so that, if the lookup returns null, the code after the block can
            // still name R.id.editPinCode.
            id = R.id.editPinCode;
            EditText editPinCode = rootView.findViewById(id);
            if (editPinCode == null) {
                break missingId;
            }

            // Casts the root; a root of any type other than LinearLayout throws ClassCastException
            // here.
            return new DialogSosBinding((LinearLayout) rootView, editPinCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
