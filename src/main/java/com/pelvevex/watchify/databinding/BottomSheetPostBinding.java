/*
 * Wraps the bottom_sheet_post layout, whose MaterialCardView root holds two plain Buttons and
 * three MaterialButtons, in an object with one final field per view. inflate builds the view tree
 * and passes it to bind, which looks the five views up in a fixed order and constructs the binding
 * only if all are present. Otherwise it throws, naming the first ID that was absent.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetPostBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final MaterialButton editBtn;

  @NonNull
  public final MaterialButton idBtnDismiss;

  @NonNull
  public final Button sBtn;

  @NonNull
  public final MaterialButton saveBtn;

  private BottomSheetPostBinding(@NonNull MaterialCardView rootView,
      @NonNull Button deleteButton, @NonNull MaterialButton editBtn,
      @NonNull MaterialButton idBtnDismiss, @NonNull Button sBtn, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editBtn = editBtn;
    this.idBtnDismiss = idBtnDismiss;
    this.sBtn = sBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; attachToParent only decides whether addView runs
    // afterwards, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.bottom_sheet_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPostBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported when several are missing: with both delete_button
      // and saveBtn absent, only delete_button is named.
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editBtn;
      MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.idBtnDismiss;
      MaterialButton idBtnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (idBtnDismiss == null) {
        break missingId;
      }

      id = R.id.sBtn;
      Button sBtn = ViewBindings.findChildViewById(rootView, id);
      if (sBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than the missing-view message.
      return new BottomSheetPostBinding((MaterialCardView) rootView, deleteButton, editBtn,
          idBtnDismiss, sBtn, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
