/*
 * Gives typed access to the dialog_digit_input layout: a title TextView, an EditText and two
 * buttons, btnMinus and btnPlus, inside a LinearLayout root. The inflate overloads parse the
 * layout and call bind, and bind may also be applied to an existing root; it checks the four IDs
 * in turn and stops at the first absent one.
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
 * Ввод число
 */
public final class DialogDigitInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnMinus;

    @NonNull
    public final Button btnPlus;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView tvTitle;

    private DialogDigitInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnMinus,
            @NonNull Button btnPlus, @NonNull EditText editText, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.editText = editText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDigitInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root stays detached and is built
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDigitInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_digit_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDigitInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checks run btnMinus, btnPlus, editText, tvTitle; the first absent one in that
            // order is the one named, since the block is left at the first null.
            id = R.id.btnMinus;
            Button btnMinus = rootView.findViewById(id);
            if (btnMinus == null) {
                break missingId;
            }

            id = R.id.btnPlus;
            Button btnPlus = rootView.findViewById(id);
            if (btnPlus == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The view given to bind is cast directly, so it must be the LinearLayout root;
            // passing any other type throws ClassCastException.
            return new DialogDigitInputBinding((LinearLayout) rootView, btnMinus, btnPlus, editText,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
