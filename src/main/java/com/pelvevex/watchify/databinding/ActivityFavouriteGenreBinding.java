/*
 * Exposes the six required views of the activity_favourite_genre layout, including two chip groups
 * and a save button, as final fields. inflate creates the layout and passes the root to bind. bind
 * resolves each ID in turn, builds the binding only when every view exists, and otherwise throws
 * with the name of the first one missing.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ActivityFavouriteGenreBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given root to it; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip actionCip;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ChipGroup chipGroup2;

  /**
   * Distinct from rootView: this is the view the ID lookup in bind finds, while rootView is the
   * view passed to bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final MaterialButton saveBtn;

  private ActivityFavouriteGenreBinding(@NonNull LinearLayout rootView,
      @NonNull Chip actionCip, @NonNull ChipGroup chipGroup, @NonNull ChipGroup chipGroup2,
      @NonNull LinearLayout layout, @NonNull TextView nameTxt, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.actionCip = actionCip;
    this.chipGroup = chipGroup;
    this.chipGroup2 = chipGroup2;
    this.layout = layout;
    this.nameTxt = nameTxt;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_favourite_genre, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteGenreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting. With actionCip present but chipGroup absent, the break
      // occurs while id holds R.id.chipGroup, and that name goes into the exception.
      id = R.id.actionCip;
      Chip actionCip = ViewBindings.findChildViewById(rootView, id);
      if (actionCip == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroup2;
      ChipGroup chipGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup2 == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every child
      // lookup succeeded.
      return new ActivityFavouriteGenreBinding((LinearLayout) rootView, actionCip, chipGroup,
          chipGroup2, layout, nameTxt, saveBtn);
    }
    // id is the ID of the lookup that broke out; getResourceName converts it to a readable name
    // and throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
