/*
 * Gives typed access to the bottom_sheet_watched_by layout, a MaterialCardView root with a single
 * required RecyclerView. inflate builds the tree and passes it to bind, which finds the list by ID
 * and returns the binding, or throws naming friendList if the layout lacks it.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetWatchedByBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView friendList;

  private BottomSheetWatchedByBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView friendList) {
    this.rootView = rootView;
    this.friendList = friendList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWatchedByBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWatchedByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind; addView then
    // attaches it when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_watched_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWatchedByBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.friendList;
      RecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
      if (friendList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView.
      return new BottomSheetWatchedByBinding((MaterialCardView) rootView, friendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
