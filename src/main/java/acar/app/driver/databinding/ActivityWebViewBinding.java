/*
 * Holds typed references to the views of the activity_web_view layout, a toolbar, a progress bar
 * inside a RelativeLayout and a WebView, under a LinearLayout root. Both inflate overloads end in
 * bind, which can also be called directly on a view that was inflated elsewhere. bind looks the
 * views up in a fixed order and builds an instance only when every one is found, so the public
 * fields are filled on any instance that exists.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Отображение Html страницы
 */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Wraps the included toolbar: the view found by ID is passed to ToolbarBinding.bind, so the
     * toolbar's own children are reached through this nested binding.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout progressBarRelativeLayout;

    @NonNull
    public final WebView webView;

    private ActivityWebViewBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarBinding layoutToolbar, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout progressBarRelativeLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.progressBar = progressBar;
        this.progressBarRelativeLayout = progressBarRelativeLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater nothing to build layout params from, so layout
        // attributes on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup so that after a break it still names the absent view;
        // if progressBar is missing, id equals R.id.progressBar and the exception message carries
        // that resource name.
        missingId: {
            View layoutToolbar;
            id = R.id.layoutToolbar;
            layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarRelativeLayout;
            RelativeLayout progressBarRelativeLayout = rootView.findViewById(id);
            if (progressBarRelativeLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((LinearLayout) rootView, binding_layoutToolbar,
                    progressBar, progressBarRelativeLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
