/*
 * Holds typed references to the views of the activity_finance layout: a RelativeLayout root with a
 * frame and an included toolbar. inflate creates the tree and defers to bind, which checks that
 * both children exist before building the holder. The toolbar's own views are bound through
 * ToolbarBinding.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityFinanceBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Once both children are found, bind casts the given
     * view to RelativeLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ToolbarBinding toolBarLayout;

    private ActivityFinanceBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull ToolbarBinding toolBarLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.toolBarLayout = toolBarLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFinanceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so the inflater does not attach; a non-null parent still shapes the
        // root's layout params. addView then attaches by hand, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_finance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFinanceBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id is reported: if both children are missing, the message
        // names frameLayout because it is checked first.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.toolBarLayout;
            View toolBarLayout = rootView.findViewById(R.id.toolBarLayout);
            if (toolBarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

            return new ActivityFinanceBinding((RelativeLayout) rootView, frameLayout,
                    binding_toolBarLayout);
        }
        // getResourceName turns the remembered id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
