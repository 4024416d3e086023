/*
 * Holds typed references to the views of the activity_my_pre_order layout: a button, a content
 * frame, a bottom panel and an included toolbar inside a RelativeLayout root. inflate builds the
 * tree and passes it to bind. bind looks up the four children in order, wraps the toolbar in a
 * ToolbarBinding, and either returns a holder with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyPreOrderBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to RelativeLayout only after every child has
     * been found.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDeclineOrder;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final RelativeLayout layoutBottom;

    /**
     * Nested holder made by ToolbarBinding.bind from the included toolbar view.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    private ActivityMyPreOrderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnDeclineOrder,
            @NonNull FrameLayout frameContent,
            @NonNull RelativeLayout layoutBottom,
            @NonNull ToolbarBinding layoutToolbar) {
        this.rootView = rootView;
        this.btnDeclineOrder = btnDeclineOrder;
        this.frameContent = frameContent;
        this.layoutBottom = layoutBottom;
        this.layoutToolbar = layoutToolbar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPreOrderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and a non-null parent only supplies layout
        // params. addView is then called by hand, so attachToParent true with a null parent fails
        // there.
        View root = inflater.inflate(R.layout.activity_my_pre_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyPreOrderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btnDeclineOrder, frameContent, layoutBottom, layoutToolbar. For example, if
        // only layoutBottom is absent, id is R.id.layoutBottom when the block is left, and the
        // toolbar is never looked up.
        missingId: {
            id = R.id.btnDeclineOrder;
            Button btnDeclineOrder = rootView.findViewById(R.id.btnDeclineOrder);
            if (btnDeclineOrder == null) {
                break missingId;
            }

            id = R.id.frameContent;
            FrameLayout frameContent = rootView.findViewById(R.id.frameContent);
            if (frameContent == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            RelativeLayout layoutBottom = rootView.findViewById(R.id.layoutBottom);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The toolbar is the last child checked, so once it is wrapped the holder is always
            // built.
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            return new ActivityMyPreOrderBinding((RelativeLayout) rootView, btnDeclineOrder,
                    frameContent, layoutBottom, binding_layoutToolbar);
        }
        // getResourceName turns the failing id into its resource name for the message, and throws
        // Resources.NotFoundException for an id that is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
