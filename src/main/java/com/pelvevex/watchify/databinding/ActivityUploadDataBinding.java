/*
 * Inflates or binds the upload-data layout, whose root is a LinearLayout, and exposes its three
 * EditText views as typed fields. Both inflate overloads end in bind, which resolves the ids in
 * order and throws an exception naming the first missing one.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;

public final class ActivityUploadDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText subTitle;

  @NonNull
  public final EditText title;

  @NonNull
  public final EditText viewType;

  private ActivityUploadDataBinding(@NonNull LinearLayout rootView, @NonNull EditText subTitle,
      @NonNull EditText title, @NonNull EditText viewType) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
    this.viewType = viewType;
  }

  /**
   * Returns the root typed as LinearLayout, matching the cast in bind, unlike the
   * CoordinatorLayout roots of the other screens.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.subTitle;
      EditText subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The title id is also used by the season layout, where it is a TextView, but here it must
      // resolve to an EditText; a plain TextView would throw a ClassCastException on assignment.
      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewType;
      EditText viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // Reached only when subTitle, title and viewType were all found; a root that is not a
      // LinearLayout would fail the cast.
      return new ActivityUploadDataBinding((LinearLayout) rootView, subTitle, title, viewType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
