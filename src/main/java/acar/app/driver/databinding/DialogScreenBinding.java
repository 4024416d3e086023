/*
 * Binds the dialog_screen layout, a LinearLayout root with a title TextView and a ListView named
 * listButtons. Both inflate overloads delegate to bind, which resolves the two views by ID and
 * either returns a complete binding or throws a NullPointerException naming the first absent ID.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Всплывающий список кнопок
 */
public final class DialogScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listButtons;

    @NonNull
    public final TextView tvTitle;

    private DialogScreenBinding(@NonNull LinearLayout rootView, @NonNull ListView listButtons,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.listButtons = listButtons;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the root gets layout params generated from it even when it stays
        // detached.
        View root = inflater.inflate(R.layout.dialog_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // listButtons is checked first, so if it and tvTitle are both missing, the message
            // names listButtons.
            id = R.id.listButtons;
            ListView listButtons = rootView.findViewById(id);
            if (listButtons == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogScreenBinding((LinearLayout) rootView, listButtons, tvTitle);
        }
        // getResourceName gives the package-qualified name for id, which is easier to read in a
        // crash report than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
