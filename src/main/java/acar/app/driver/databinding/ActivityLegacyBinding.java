/*
 * Holds typed references to the views of the activity_legacy layout: an included toolbar and a
 * WebView under a LinearLayout root. inflate creates the tree and passes it to bind, which
 * requires both children and throws a NullPointerException naming the first one absent.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityLegacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested holder built by ToolbarBinding.bind from the included toolbar view, not the raw view.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final WebView webView;

    private ActivityLegacyBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding layoutToolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLegacyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of the inflater call and done by addView, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_legacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLegacyBinding bind(@NonNull View rootView) {
        int id;
        // The toolbar is checked and bound first. If the WebView is missing, the toolbar wrapper
        // is dropped and the message names webView.
        missingId: {
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
            if (layoutToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.webView;
            WebView webView = rootView.findViewById(R.id.webView);
            if (webView == null) {
                break missingId;
            }

            return new ActivityLegacyBinding((LinearLayout) rootView, binding_layoutToolbar,
                    webView);
        }
        // The id holds the last value set before the break, so it always names the view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
