/*
 * Holds typed references to the dialog_input layout: a LinearLayout root, an EditText and a title
 * TextView. inflate parses the layout and passes its root to bind; bind looks up editText and then
 * tvTitle, and if either is absent it throws, naming the first missing ID.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Диалог текстового ввода
 */
public final class DialogInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView tvTitle;

    private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.editText = editText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes that depend on a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the addView call below is the only
        // place the root gets attached.
        View root = inflater.inflate(R.layout.dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            // Built only after both lookups returned non-null, so neither field of an instance is
            // null.
            return new DialogInputBinding((LinearLayout) rootView, editText, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
