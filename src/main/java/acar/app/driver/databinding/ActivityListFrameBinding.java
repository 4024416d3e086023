/*
 * Holds typed references to the views of the activity_list_frame layout: a frame, a ListView and
 * an included toolbar inside a RelativeLayout root. inflate builds the tree and calls bind. bind
 * verifies the three children in order, wraps the toolbar in a ToolbarBinding and returns the
 * holder, or throws naming the first id it could not find.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityListFrameBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to RelativeLayout after all lookups succeed,
     * so a different root type raises ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final ToolbarBinding toolBarLayout;

    private ActivityListFrameBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull ListView listView,
            @NonNull ToolbarBinding toolBarLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.listView = listView;
        this.toolBarLayout = toolBarLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListFrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only supplies layout params.
        // Requesting attachment with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_list_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListFrameBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is frameLayout, listView, toolBarLayout. With listView and toolBarLayout
        // both missing, id is left at R.id.listView when the block is left, so only that one is
        // reported.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = rootView.findViewById(R.id.listView);
            if (listView == null) {
                break missingId;
            }

            id = R.id.toolBarLayout;
            View toolBarLayout = rootView.findViewById(R.id.toolBarLayout);
            if (toolBarLayout == null) {
                break missingId;
            }
            // Only after the included toolbar view is found is it handed to ToolbarBinding.bind
            // for its own lookups.
            ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

            return new ActivityListFrameBinding((RelativeLayout) rootView, frameLayout, listView,
                    binding_toolBarLayout);
        }
        // Converts the remembered numeric id into its resource name for a readable exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
