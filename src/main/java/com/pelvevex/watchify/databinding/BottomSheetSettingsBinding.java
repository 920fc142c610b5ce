/*
 * Binds the bottom_sheet_settings layout: three MaterialButtons and one plain View beneath a
 * MaterialCardView root, reached through public final fields. inflate creates the tree and hands
 * it to bind, which confirms each of the four IDs exists before building the object, or throws
 * naming the first missing one.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetSettingsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton aboutBtn;

  @NonNull
  public final MaterialButton editPrefBtn;

  @NonNull
  public final MaterialButton signOutBtn;

  /**
   * Plain View type, so the lookup at R.id.view accepts any widget.
   */
  @NonNull
  public final View view;

  private BottomSheetSettingsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton aboutBtn, @NonNull MaterialButton editPrefBtn,
      @NonNull MaterialButton signOutBtn, @NonNull View view) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.editPrefBtn = editPrefBtn;
    this.signOutBtn = signOutBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView so the inflater returns the layout root rather
    // than parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.aboutBtn;
      MaterialButton aboutBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtn == null) {
        break missingId;
      }

      id = R.id.editPrefBtn;
      MaterialButton editPrefBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPrefBtn == null) {
        break missingId;
      }

      id = R.id.signOutBtn;
      MaterialButton signOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (signOutBtn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Built only after all four views were found, so no field of the result is null.
      return new BottomSheetSettingsBinding((MaterialCardView) rootView, aboutBtn, editPrefBtn,
          signOutBtn, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
