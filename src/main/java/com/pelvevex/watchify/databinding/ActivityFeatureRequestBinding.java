/*
 * Binds the five required views of the activity_feature_request layout: two text input layouts,
 * two edit texts and a post button. inflate creates the layout and passes the root to bind. bind
 * looks up each view by ID in order and returns a binding only if all are found; otherwise it
 * throws with the first missing ID's resource name.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityFeatureRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are filled once by bind and never reassigned, so each points into the tree the
   * binding was made from.
   */
  @NonNull
  public final TextInputLayout descInputLayout;

  @NonNull
  public final TextInputEditText descTxt;

  @NonNull
  public final MaterialButton postBtn;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText titleTxt;

  /**
   * Private so callers must go through bind, which guarantees each argument is non-null.
   */
  private ActivityFeatureRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout descInputLayout, @NonNull TextInputEditText descTxt,
      @NonNull MaterialButton postBtn, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputEditText titleTxt) {
    this.rootView = rootView;
    this.descInputLayout = descInputLayout;
    this.descTxt = descTxt;
    this.postBtn = postBtn;
    this.textInputLayout = textInputLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflated root, not parent, is what bind gets; a non-null parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_feature_request, parent, false);
    // A null parent combined with true attachToParent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. If descTxt is absent, for example, the break leaves id at
      // R.id.descTxt, and later views are never searched.
      id = R.id.descInputLayout;
      TextInputLayout descInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descInputLayout == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextInputEditText descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.postBtn;
      MaterialButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextInputEditText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFeatureRequestBinding((ConstraintLayout) rootView, descInputLayout, descTxt,
          postBtn, textInputLayout, titleTxt);
    }
    // The message carries the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
