/*
 * Holds typed references to the views of the activity_login layout, whose RelativeLayout root
 * contains two buttons, two phone edit fields, a frame, a phone row, an included toolbar and three
 * text views. inflate creates the tree and hands it to bind. bind walks the ten children in a
 * fixed order, stopping at the first one missing, and builds the holder only when every lookup
 * succeeds. The toolbar is the only child wrapped in its own binding; the rest are stored as
 * found.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; the field views are looked up from it by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final EditText editPhone1;

    @NonNull
    public final EditText editPhone2;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout layoutPhone;

    /**
     * A ToolbarBinding built from the included toolbar view, not the view itself.
     */
    @NonNull
    public final ToolbarBinding toolBarLayout;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvInformation;

    @NonNull
    public final TextView tvUserAgreement;

    /**
     * Private, so instances come only from bind, which passes non-null views for every parameter.
     */
    private ActivityLoginBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnLogin,
            @NonNull Button btnRegister,
            @NonNull EditText editPhone1,
            @NonNull EditText editPhone2,
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout layoutPhone,
            @NonNull ToolbarBinding toolBarLayout,
            @NonNull TextView tvHint,
            @NonNull TextView tvInformation,
            @NonNull TextView tvUserAgreement) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.editPhone1 = editPhone1;
        this.editPhone2 = editPhone2;
        this.frameLayout = frameLayout;
        this.layoutPhone = layoutPhone;
        this.toolBarLayout = toolBarLayout;
        this.tvHint = tvHint;
        this.tvInformation = tvInformation;
        this.tvUserAgreement = tvUserAgreement;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching, so the root has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is not asked to attach, so the value returned is the layout's own root,
        // which bind needs. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each findViewById, so a break carries the id of the view that
        // failed. Checks run btnLogin, btnRegister, editPhone1, editPhone2, frameLayout,
        // layoutPhone, toolBarLayout, tvHint, tvInformation, tvUserAgreement. For example, if
        // editPhone2 and tvHint are both missing, the loop stops at editPhone2 and only that id is
        // reported.
        missingId: {
            id = R.id.btnLogin;
            Button btnLogin = rootView.findViewById(R.id.btnLogin);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            Button btnRegister = rootView.findViewById(R.id.btnRegister);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.editPhone1;
            EditText editPhone1 = rootView.findViewById(R.id.editPhone1);
            if (editPhone1 == null) {
                break missingId;
            }

            id = R.id.editPhone2;
            EditText editPhone2 = rootView.findViewById(R.id.editPhone2);
            if (editPhone2 == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.layoutPhone;
            LinearLayout layoutPhone = rootView.findViewById(R.id.layoutPhone);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.toolBarLayout;
            View toolBarLayout = rootView.findViewById(R.id.toolBarLayout);
            if (toolBarLayout == null) {
                break missingId;
            }
            // The toolbar is wrapped as soon as its view is found, before the three text views are
            // checked; if any of those is missing, this wrapper is discarded along with the
            // partial results.
            ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

            id = R.id.tvHint;
            TextView tvHint = rootView.findViewById(R.id.tvHint);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvInformation;
            TextView tvInformation = rootView.findViewById(R.id.tvInformation);
            if (tvInformation == null) {
                break missingId;
            }

            id = R.id.tvUserAgreement;
            TextView tvUserAgreement = rootView.findViewById(R.id.tvUserAgreement);
            if (tvUserAgreement == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all ten lookups pass; a root of another
            // type then raises ClassCastException rather than the missing-view exception.
            return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, btnRegister,
                    editPhone1, editPhone2, frameLayout, layoutPhone, binding_toolBarLayout, tvHint,
                    tvInformation, tvUserAgreement);
        }
        // Only reached by a break. getResourceName gives the resource name of the failing id for
        // the message, and throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
