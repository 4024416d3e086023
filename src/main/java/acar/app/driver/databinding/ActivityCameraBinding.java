/*
 * Wraps the camera screen's inflated layout so its capture and camera-switch buttons, preview
 * surface, button row and progress bar are reached through typed final fields. Both inflate
 * methods build the view tree and pass it to bind. bind looks up each required child by ID, throws
 * a NullPointerException naming the first one it cannot find, and otherwise hands all of them to
 * the private constructor. The object holds only these references and has no other state.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnCapture;

  @NonNull
  public final FloatingActionButton btnChangeCamera;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnCapture, @NonNull FloatingActionButton btnChangeCamera,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout layoutButtons,
      @NonNull ProgressBar progressBar, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnChangeCamera = btnChangeCamera;
    this.frameLayout = frameLayout;
    this.layoutButtons = layoutButtons;
    this.progressBar = progressBar;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params from it
    // without being added; the add happens below, so attachToParent true needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight to the throw after the block, and id still holds the ID
    // being searched. For example, if btnCapture is found but btnChangeCamera is not, id is
    // R.id.btnChangeCamera at the break, so the message names that view.
    missingId: {
      id = R.id.btnCapture;
      FloatingActionButton btnCapture = (FloatingActionButton) rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnChangeCamera;
      FloatingActionButton btnChangeCamera = (FloatingActionButton) rootView.findViewById(id);
      if (btnChangeCamera == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      ConstraintLayout layoutButtons = (ConstraintLayout) rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = (PreviewView) rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's outermost view is a FrameLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCameraBinding((FrameLayout) rootView, btnCapture, btnChangeCamera,
          frameLayout, layoutButtons, progressBar, viewFinder);
    }
    // getResourceName turns the int ID into its package:type/entry form, ending in
    // id/btnChangeCamera in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
