/*
 * Holds typed references to the views of the bottom_sheet_filter layout, so callers reach its two
 * RecyclerViews, three Chips and a ChipGroup without looking them up by ID. Both inflate overloads
 * end in bind, which finds every required view under the root and only then builds the instance
 * through the private constructor. A layout lacking any of the six IDs fails with an exception
 * naming the first missing one, and the root must be a MaterialCardView, which getRoot returns.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class BottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView genreView;

  @NonNull
  public final Chip latestChip;

  @NonNull
  public final RecyclerView ottView;

  @NonNull
  public final Chip popularChip;

  @NonNull
  public final ChipGroup sortByChipGrp;

  @NonNull
  public final Chip upcoming;

  /**
   * Private, so every instance comes from bind with all six views already checked non-null.
   */
  private BottomSheetFilterBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView genreView, @NonNull Chip latestChip, @NonNull RecyclerView ottView,
      @NonNull Chip popularChip, @NonNull ChipGroup sortByChipGrp, @NonNull Chip upcoming) {
    this.rootView = rootView;
    this.genreView = genreView;
    this.latestChip = latestChip;
    this.ottView = ottView;
    this.popularChip = popularChip;
    this.sortByChipGrp = sortByChipGrp;
    this.upcoming = upcoming;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a literal false lets the inflater use parent only to build layout params
    // while returning the unattached layout root; addView then attaches it when asked, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.genreView;
      RecyclerView genreView = ViewBindings.findChildViewById(rootView, id);
      if (genreView == null) {
        break missingId;
      }

      id = R.id.latestChip;
      Chip latestChip = ViewBindings.findChildViewById(rootView, id);
      if (latestChip == null) {
        break missingId;
      }

      // If genreView and latestChip were found and this lookup returns null, id keeps R.id.ottView
      // at the break, so the thrown message ends in "id/ottView".
      id = R.id.ottView;
      RecyclerView ottView = ViewBindings.findChildViewById(rootView, id);
      if (ottView == null) {
        break missingId;
      }

      id = R.id.popularChip;
      Chip popularChip = ViewBindings.findChildViewById(rootView, id);
      if (popularChip == null) {
        break missingId;
      }

      id = R.id.sortByChipGrp;
      ChipGroup sortByChipGrp = ViewBindings.findChildViewById(rootView, id);
      if (sortByChipGrp == null) {
        break missingId;
      }

      id = R.id.upcoming;
      Chip upcoming = ViewBindings.findChildViewById(rootView, id);
      if (upcoming == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the result is null; the cast
      // requires the layout root to be a MaterialCardView.
      return new BottomSheetFilterBinding((MaterialCardView) rootView, genreView, latestChip,
          ottView, popularChip, sortByChipGrp, upcoming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
