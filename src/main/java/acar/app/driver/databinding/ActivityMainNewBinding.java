/*
 * Holds typed references to the views of the activity_main_new layout: a drawer, its list and
 * menu, a content frame, an included toolbar and a version label, all under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind finds each child by id in order and throws
 * on the first one absent. The main field is not looked up; it is the root itself.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainNewBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the same object is also stored in main.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ListView drawerList;

    @NonNull
    public final RelativeLayout drawerMenu;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final ToolbarBinding layoutToolbar;

    /**
     * Holds the same instance as rootView, so main and getRoot() are interchangeable.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView tvVersion;

    private ActivityMainNewBinding(
            @NonNull LinearLayout rootView,
            @NonNull DrawerLayout drawerLayout,
            @NonNull ListView drawerList,
            @NonNull RelativeLayout drawerMenu,
            @NonNull FrameLayout frameContent,
            @NonNull ToolbarBinding layoutToolbar,
            @NonNull LinearLayout main,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.drawerList = drawerList;
        this.drawerMenu = drawerMenu;
        this.frameContent = frameContent;
        this.layoutToolbar = layoutToolbar;
        this.main = main;
        this.tvVersion = tvVersion;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is handled by addView below rather than by the inflater, which keeps root as
        // the layout's own top view; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainNewBinding bind(@NonNull View rootView) {
        int id;
        // Order of checks: drawerLayout, drawerList, drawerMenu, frameContent, layoutToolbar, then
        // tvVersion. The first null found ends the block with id still naming it.
        missingId: {
            id = R.id.drawerLayout;
            DrawerLayout drawerLayout = rootView.findViewById(R.id.drawerLayout);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.drawerList;
            ListView drawerList = rootView.findViewById(R.id.drawerList);
            if (drawerList == null) {
                break missingId;
            }

            id = R.id.drawerMenu;
            RelativeLayout drawerMenu = rootView.findViewById(R.id.drawerMenu);
            if (drawerMenu == null) {
                break missingId;
            }

            id = R.id.frameContent;
            FrameLayout frameContent = rootView.findViewById(R.id.frameContent);
            if (frameContent == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(R.id.layoutToolbar);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The toolbar wrapper is built before tvVersion is checked and is discarded if that
            // lookup fails.
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            // main needs no lookup or null check because it is the root. The cast runs before
            // tvVersion is looked up, so a root that is not a LinearLayout raises
            // ClassCastException here even when tvVersion is also missing.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.tvVersion;
            TextView tvVersion = rootView.findViewById(R.id.tvVersion);
            if (tvVersion == null) {
                break missingId;
            }

            return new ActivityMainNewBinding((LinearLayout) rootView, drawerLayout, drawerList,
                    drawerMenu, frameContent, binding_layoutToolbar, main, tvVersion);
        }
        // Reached only via break; the message uses the resource name of the failing id, not its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
