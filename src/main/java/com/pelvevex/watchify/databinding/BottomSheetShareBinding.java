/*
 * Binds the bottom_sheet_share layout, whose root is a ConstraintLayout rather than a card, to
 * fields for its buttons, friend list, search field, scroll container and other views. inflate
 * produces the view tree and passes it to bind, which looks up nine views by ID in order, takes
 * the tenth, layout, straight from the root, and constructs the binding only when every lookup
 * found something. Callers therefore hold the same ConstraintLayout through both getRoot and
 * layout.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class BottomSheetShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final RecyclerView friendListView;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching by ID.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final MaterialButton linkBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton otherBtn;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only path that creates instances, and only after its nine lookups all
   * returned non-null views.
   */
  private BottomSheetShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clear, @NonNull RecyclerView friendListView,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout layoutShare,
      @NonNull MaterialButton linkBtn, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialButton otherBtn, @NonNull MaterialCardView searchCard,
      @NonNull TextInputEditText searchEditText, @NonNull View view2) {
    this.rootView = rootView;
    this.clear = clear;
    this.friendListView = friendListView;
    this.layout = layout;
    this.layoutShare = layoutShare;
    this.linkBtn = linkBtn;
    this.nestedScrollView = nestedScrollView;
    this.otherBtn = otherBtn;
    this.searchCard = searchCard;
    this.searchEditText = searchEditText;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; addView attaches the root when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.friendListView;
      RecyclerView friendListView = ViewBindings.findChildViewById(rootView, id);
      if (friendListView == null) {
        break missingId;
      }

      // The root is the layout view itself, so there is no ID to search for and no null check;
      // this cast fails with ClassCastException if the root is not a ConstraintLayout, before any
      // later lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.linkBtn;
      MaterialButton linkBtn = ViewBindings.findChildViewById(rootView, id);
      if (linkBtn == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.otherBtn;
      MaterialButton otherBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherBtn == null) {
        break missingId;
      }

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one already made for layout, so both constructor
      // arguments refer to the same ConstraintLayout.
      return new BottomSheetShareBinding((ConstraintLayout) rootView, clear, friendListView, layout,
          layoutShare, linkBtn, nestedScrollView, otherBtn, searchCard, searchEditText, view2);
    }
    // Only the first missing ID is named, e.g. "com.pelvevex.watchify:id/clear" when clear is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
