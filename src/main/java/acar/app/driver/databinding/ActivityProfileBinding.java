/*
 * Wraps the profile screen's inflated layout in one object whose public fields hold five text
 * inputs, a round picture view, a frame, a scroll view and a nested toolbar binding. Both inflate
 * overloads end in bind. bind finds every view by ID under the root and stops with the name of the
 * first one that is absent. Only when all are found does it call the private constructor, so every
 * field of an existing instance is non-null.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind after a cast to RelativeLayout, so a root of any other type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editRank;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CircleImageView imgUserPicture;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Holds a binding rather than a raw view, so the toolbar's inner views are reached through this
   * field's own fields.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind checks each argument for null
   * before calling it.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull EditText editCity,
      @NonNull EditText editEmail, @NonNull EditText editPhone, @NonNull EditText editRank,
      @NonNull EditText editUserName, @NonNull FrameLayout frameLayout,
      @NonNull CircleImageView imgUserPicture, @NonNull ScrollView scrollview,
      @NonNull ToolbarBinding toolBarLayout) {
    this.rootView = rootView;
    this.editCity = editCity;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.editRank = editRank;
    this.editUserName = editUserName;
    this.frameLayout = frameLayout;
    this.imgUserPicture = imgUserPicture;
    this.scrollview = scrollview;
    this.toolBarLayout = toolBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no parent to resolve against, and
    // nothing is attached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand below, so bind always gets the layout's own
    // root rather than the parent, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first miss, id holds the missing view's ID.
    int id;
    // Labeled block: the return inside is the normal exit, and any break jumps to the error path
    // after the block, so the lines below it run only on a miss.
    missingId: {
      id = R.id.editCity;
      EditText editCity = rootView.findViewById(id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editRank;
      EditText editRank = rootView.findViewById(id);
      if (editRank == null) {
        break missingId;
      }

      id = R.id.editUserName;
      EditText editUserName = rootView.findViewById(id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgUserPicture;
      CircleImageView imgUserPicture = rootView.findViewById(id);
      if (imgUserPicture == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and handed to ToolbarBinding.bind, which
      // resolves its inner views.
      ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

      return new ActivityProfileBinding((RelativeLayout) rootView, editCity, editEmail, editPhone,
          editRank, editUserName, frameLayout, imgUserPicture, scrollview, binding_toolBarLayout);
    }
    // If editCity is found but editEmail is not, id still holds R.id.editEmail and getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
