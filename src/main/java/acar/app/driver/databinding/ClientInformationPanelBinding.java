/*
 * Binds the client_information_panel layout, whose eight TextViews come as four pairs: tvAbuse,
 * tvDeclined, tvNotComeToOrder and tvSpoiledSalon, each with a matching Label field. inflate
 * parses the layout and passes the root to bind, and bind can also take a view inflated elsewhere.
 * Callers reach the views through the public fields, which are final and set once in the private
 * constructor.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Вывод информации о клиенте
 */
public final class ClientInformationPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAbuse;

    @NonNull
    public final TextView tvAbuseLabel;

    @NonNull
    public final TextView tvDeclined;

    @NonNull
    public final TextView tvDeclinedLabel;

    @NonNull
    public final TextView tvNotComeToOrder;

    @NonNull
    public final TextView tvNotComeToOrderLabel;

    @NonNull
    public final TextView tvSpoiledSalon;

    @NonNull
    public final TextView tvSpoiledSalonLabel;

    /**
     * Private, so an instance only comes from bind, which passes views it has already checked for
     * null.
     */
    private ClientInformationPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAbuse,
            @NonNull TextView tvAbuseLabel, @NonNull TextView tvDeclined,
            @NonNull TextView tvDeclinedLabel, @NonNull TextView tvNotComeToOrder,
            @NonNull TextView tvNotComeToOrderLabel, @NonNull TextView tvSpoiledSalon,
            @NonNull TextView tvSpoiledSalonLabel) {
        this.rootView = rootView;
        this.tvAbuse = tvAbuse;
        this.tvAbuseLabel = tvAbuseLabel;
        this.tvDeclined = tvDeclined;
        this.tvDeclinedLabel = tvDeclinedLabel;
        this.tvNotComeToOrder = tvNotComeToOrder;
        this.tvNotComeToOrderLabel = tvNotComeToOrderLabel;
        this.tvSpoiledSalon = tvSpoiledSalon;
        this.tvSpoiledSalonLabel = tvSpoiledSalonLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientInformationPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults to no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientInformationPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.client_information_panel, parent, false);
        // attachToParent true with a null parent reaches addView on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientInformationPanelBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block turns every failed lookup into a jump to the shared error path below;
        // control leaves it only through a break, since the block otherwise ends with return.
        missingId: {
            // Lookups run in declaration order, so with several views absent the first in this
            // order is reported; if both tvDeclined and tvSpoiledSalon are missing, the message
            // names tvDeclined only.
            id = R.id.tvAbuse;
            TextView tvAbuse = rootView.findViewById(id);
            if (tvAbuse == null) {
                break missingId;
            }

            id = R.id.tvAbuseLabel;
            TextView tvAbuseLabel = rootView.findViewById(id);
            if (tvAbuseLabel == null) {
                break missingId;
            }

            id = R.id.tvDeclined;
            TextView tvDeclined = rootView.findViewById(id);
            if (tvDeclined == null) {
                break missingId;
            }

            id = R.id.tvDeclinedLabel;
            TextView tvDeclinedLabel = rootView.findViewById(id);
            if (tvDeclinedLabel == null) {
                break missingId;
            }

            id = R.id.tvNotComeToOrder;
            TextView tvNotComeToOrder = rootView.findViewById(id);
            if (tvNotComeToOrder == null) {
                break missingId;
            }

            id = R.id.tvNotComeToOrderLabel;
            TextView tvNotComeToOrderLabel = rootView.findViewById(id);
            if (tvNotComeToOrderLabel == null) {
                break missingId;
            }

            id = R.id.tvSpoiledSalon;
            TextView tvSpoiledSalon = rootView.findViewById(id);
            if (tvSpoiledSalon == null) {
                break missingId;
            }

            id = R.id.tvSpoiledSalonLabel;
            TextView tvSpoiledSalonLabel = rootView.findViewById(id);
            if (tvSpoiledSalonLabel == null) {
                break missingId;
            }

            return new ClientInformationPanelBinding((LinearLayout) rootView, tvAbuse, tvAbuseLabel,
                    tvDeclined, tvDeclinedLabel, tvNotComeToOrder, tvNotComeToOrderLabel,
                    tvSpoiledSalon, tvSpoiledSalonLabel);
        }
        // getResourceName turns the numeric id kept from the failed lookup into its full resource
        // name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
