/*
 * Holds typed references to the views of the activity_duty_list layout. inflate builds the tree
 * and passes its root to bind, which finds each required child by id and builds the holder only
 * when all of them are present, and otherwise throws. The root must be a LinearLayout, and the
 * toolbar child is wrapped in its own ToolbarBinding.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityDutyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ToolbarBinding layoutToolbar;

    private ActivityDutyListBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull ToolbarBinding layoutToolbar) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.layoutToolbar = layoutToolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDutyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDutyListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater itself never attaches the root; parent only supplies layout params, and
        // attaching is done by hand below. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_duty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDutyListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first required view that
        // was not found.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
            if (layoutToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            return new ActivityDutyListBinding((LinearLayout) rootView, frameLayout,
                    binding_layoutToolbar);
        }
        // Only reached by a break; the message carries the resource name of that id, not its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
