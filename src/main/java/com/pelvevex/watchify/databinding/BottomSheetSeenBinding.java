/*
 * Gives typed access to the seven required views of the bottom_sheet_seen layout: two
 * MaterialButtons, three ImageButtons, a RatingBar and a plain View, all under a MaterialCardView
 * root. Calls flow from inflate to bind to the private constructor; bind checks each ID in turn
 * and builds nothing unless all seven are found, so every public field of a returned binding is
 * non-null. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetSeenBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton collectionBtn;

  @NonNull
  public final ImageButton enjoyedBtn;

  @NonNull
  public final MaterialButton favBtn;

  @NonNull
  public final ImageButton lovedItBtn;

  @NonNull
  public final ImageButton mixedBtn;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Declared as plain View, so any widget type at R.id.view2 satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private BottomSheetSeenBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton collectionBtn, @NonNull ImageButton enjoyedBtn,
      @NonNull MaterialButton favBtn, @NonNull ImageButton lovedItBtn,
      @NonNull ImageButton mixedBtn, @NonNull RatingBar ratingBar, @NonNull View view2) {
    this.rootView = rootView;
    this.collectionBtn = collectionBtn;
    this.enjoyedBtn = enjoyedBtn;
    this.favBtn = favBtn;
    this.lovedItBtn = lovedItBtn;
    this.mixedBtn = mixedBtn;
    this.ratingBar = ratingBar;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSeenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than parent, which
    // is what bind expects; the root is then added by hand only when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_seen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSeenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each step stores the ID before searching so that, on a null result, id already names the
      // missing view; e.g. if collectionBtn through lovedItBtn are found and mixedBtn is not, the
      // exception names mixedBtn.
      id = R.id.collectionBtn;
      MaterialButton collectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionBtn == null) {
        break missingId;
      }

      id = R.id.enjoyedBtn;
      ImageButton enjoyedBtn = ViewBindings.findChildViewById(rootView, id);
      if (enjoyedBtn == null) {
        break missingId;
      }

      id = R.id.favBtn;
      MaterialButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.lovedItBtn;
      ImageButton lovedItBtn = ViewBindings.findChildViewById(rootView, id);
      if (lovedItBtn == null) {
        break missingId;
      }

      id = R.id.mixedBtn;
      ImageButton mixedBtn = ViewBindings.findChildViewById(rootView, id);
      if (mixedBtn == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the cast to MaterialCardView assumes the
      // layout's root type.
      return new BottomSheetSeenBinding((MaterialCardView) rootView, collectionBtn, enjoyedBtn,
          favBtn, lovedItBtn, mixedBtn, ratingBar, view2);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.pelvevex.watchify:id/ratingBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
