/*
 * Binds five views of a form-like layout: two buttons, two text-input fields and a switch. The
 * inflate overloads create the layout's view tree and pass its root to bind. bind resolves each
 * child by ID below the root, in a fixed order, and either builds an instance holding all five or
 * throws naming the first missing ID. Fields are final and set once by the private constructor.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Wraps R.layout.activity_create_collection. bind builds an instance only when every listed view is present.
 */
public final class ActivityCreateCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton createBtn;

  /**
   * Both descTxt and titleTxt are TextInputEditText, so each view under those IDs must be that
   * class or a subclass.
   */
  @NonNull
  public final TextInputEditText descTxt;

  @NonNull
  public final MaterialSwitch switchCollection;

  @NonNull
  public final TextInputEditText titleTxt;

  private ActivityCreateCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton createBtn,
      @NonNull TextInputEditText descTxt, @NonNull MaterialSwitch switchCollection,
      @NonNull TextInputEditText titleTxt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.createBtn = createBtn;
    this.descTxt = descTxt;
    this.switchCollection = switchCollection;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so parent only supplies layout params; the following addView
    // attaches it. A true flag with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.activity_create_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, breaking out leaves it pointing at the view
    // that was not found.
    missingId: {
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.createBtn;
      MaterialButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextInputEditText descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.switchCollection;
      // switchCollection must be a MaterialSwitch; a plain Switch under this ID would throw
      // ClassCastException on assignment rather than reaching the missing-view error.
      MaterialSwitch switchCollection = ViewBindings.findChildViewById(rootView, id);
      if (switchCollection == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextInputEditText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root throws on this cast.
      return new ActivityCreateCollectionBinding((LinearLayout) rootView, cancelBtn, createBtn,
          descTxt, switchCollection, titleTxt);
    }
    // Example: a layout lacking titleTxt fails only after the first four lookups succeed, and the
    // message ends in "id/titleTxt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
