/*
 * Wraps the dialog_blocking layout, whose binding exposes only its LinearLayout root and no child
 * views. inflate parses the layout and hands the result to bind, which only checks the root for
 * null and casts it.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Всплывающий диалог предупреждения при блокировке
 */
public final class DialogBlockingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogBlockingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlockingBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for callers with no container: nothing is attached and no parent layout
        // params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlockingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_blocking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlockingBinding bind(@NonNull View rootView) {
        // There are no child IDs to look up here, so there is no ID to report, and the message is
        // just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogBlockingBinding((LinearLayout) rootView);
    }
}
