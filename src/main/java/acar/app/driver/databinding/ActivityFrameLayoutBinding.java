/*
 * Holds typed references to the views of the activity_frame_layout layout, which has a
 * LinearLayout root, a frame and an included toolbar. inflate produces the tree and hands the root
 * to bind. bind looks up the frame and then the toolbar, wraps the toolbar in a ToolbarBinding,
 * and throws a NullPointerException naming the first absent id.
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

public final class ActivityFrameLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Built in bind by ToolbarBinding.bind from the included view, so it is a nested holder, not a
     * View.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    private ActivityFrameLayoutBinding(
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
    public static ActivityFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFrameLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied separately rather than passed to the inflater, so bind always
        // receives the layout's own root view. When it is true, parent must be supplied.
        View root = inflater.inflate(R.layout.activity_frame_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFrameLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each id is recorded before its findViewById call; breaking out of this block skips the
        // constructor and jumps to the throw with that id.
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

            return new ActivityFrameLayoutBinding((LinearLayout) rootView, frameLayout,
                    binding_layoutToolbar);
        }
        // An id that is not a known resource makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
