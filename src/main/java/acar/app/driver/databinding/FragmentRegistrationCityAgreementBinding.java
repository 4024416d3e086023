/*
 * Binds a layout whose FrameLayout root holds a ProgressBar and a WebView. inflate loads the
 * layout and passes its root to bind, which finds both children by id and builds the binding only
 * when both are present; otherwise it throws with the missing id's resource name.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentRegistrationCityAgreementBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final WebView webView;

   private FragmentRegistrationCityAgreementBinding(@NonNull FrameLayout rootView,
       @NonNull ProgressBar progressBar, @NonNull WebView webView) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.webView = webView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentRegistrationCityAgreementBinding inflate(
       @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentRegistrationCityAgreementBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated detached so the returned view is the layout root rather than parent; parent, if
      // given, still supplies layout params.
      View root = inflater.inflate(R.layout.fragment_registration_city_agreement, parent, false);
      // attachToParent true is only valid with a non-null parent, since addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentRegistrationCityAgreementBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // progressBar is looked up first, so if both views are absent the error names
            // progressBar.
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed; a different root type
            // throws ClassCastException.
            return new FragmentRegistrationCityAgreementBinding((FrameLayout) rootView, progressBar,
                webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
