/*
 * Gives typed fields for the activity_user_details layout: a CoordinatorLayout root holding eight
 * named views. These are three MaterialButtons, three TextInputEditTexts, an AutoCompleteTextView
 * and an ImageView. Callers get an instance from either inflate overload, or from bind on a view
 * they already hold. All three paths end in bind's id-by-id search, so every returned instance has
 * all eight views.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Wraps R.layout.activity_user_details. bind builds an instance only when every listed view is present.
 */
public final class ActivityUserDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final TextInputEditText bioTxt;

  @NonNull
  public final MaterialButton cBtn;

  @NonNull
  public final TextInputEditText nameTxt;

  @NonNull
  public final AutoCompleteTextView region;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextInputEditText usernameTxt;

  private ActivityUserDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton backBtn, @NonNull TextInputEditText bioTxt,
      @NonNull MaterialButton cBtn, @NonNull TextInputEditText nameTxt,
      @NonNull AutoCompleteTextView region, @NonNull MaterialButton saveBtn,
      @NonNull ImageView userImg, @NonNull TextInputEditText usernameTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bioTxt = bioTxt;
    this.cBtn = cBtn;
    this.nameTxt = nameTxt;
    this.region = region;
    this.saveBtn = saveBtn;
    this.userImg = userImg;
    this.usernameTxt = usernameTxt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout attributes are not turned into
    // layout params against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps bind working on the
    // inflated root, since attaching during inflate would hand back the parent instead. A null
    // parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id naming
    // what was missing; the block's last statement returns, so control never falls out of it once
    // all eight are found.
    missingId: {
      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bioTxt;
      TextInputEditText bioTxt = ViewBindings.findChildViewById(rootView, id);
      if (bioTxt == null) {
        break missingId;
      }

      id = R.id.cBtn;
      MaterialButton cBtn = ViewBindings.findChildViewById(rootView, id);
      if (cBtn == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextInputEditText nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.region;
      AutoCompleteTextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.userImg;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.usernameTxt;
      TextInputEditText usernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (usernameTxt == null) {
        break missingId;
      }

      return new ActivityUserDetailsBinding((CoordinatorLayout) rootView, backBtn, bioTxt, cBtn,
          nameTxt, region, saveBtn, userImg, usernameTxt);
    }
    // Example: if backBtn and bioTxt are found but cBtn is not, id is still R.id.cBtn. The thrown
    // NullPointerException then names cBtn, even when later views such as saveBtn are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
