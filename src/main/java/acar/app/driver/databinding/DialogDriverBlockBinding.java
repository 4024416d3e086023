/*
 * Wraps the dialog_driver_block layout, a LinearLayout with a TextView tvText and a Button
 * btnCall, and exposes them as final fields. Inflation goes through inflate into bind, which
 * verifies both IDs before constructing the binding.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Отображение уведомления о блокировке водителя
 */
public final class DialogDriverBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCall;

    @NonNull
    public final TextView tvText;

    private DialogDriverBlockBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDriverBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDriverBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is parsed against parent but not attached by the inflater; attaching is a
        // separate step, taken only when attachToParent is true, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_driver_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDriverBlockBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup skip the constructor call; only after the block does
        // the method resolve the ID name and throw.
        missingId: {
            id = R.id.btnCall;
            Button btnCall = rootView.findViewById(id);
            if (btnCall == null) {
                break missingId;
            }

            // If btnCall is present but tvText is not, the exception names tvText.
            id = R.id.tvText;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            return new DialogDriverBlockBinding((LinearLayout) rootView, btnCall, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
