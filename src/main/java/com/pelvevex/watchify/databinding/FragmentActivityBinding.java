/*
 * Binds the fragment_activity layout, rooted at a CoordinatorLayout. It exposes a chip group in a
 * horizontal scroller, a search card with a text field, two RecyclerViews, a shimmer container, a
 * clear button, a subtitle text, and a banner layout. Both inflate overloads delegate to bind,
 * which requires all ten children and throws for the first one it cannot find. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bannerNoNotification;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final RecyclerView notificationView;

  @NonNull
  public final MaterialCardView searchCard;

  /**
   * A TextInputEditText; searchView below is a RecyclerView, not a search widget.
   */
  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final RecyclerView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView subText;

  private FragmentActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerNoNotification, @NonNull ChipGroup chipGroup,
      @NonNull MaterialButton clear, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull RecyclerView notificationView, @NonNull MaterialCardView searchCard,
      @NonNull TextInputEditText searchEditText, @NonNull RecyclerView searchView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView subText) {
    this.rootView = rootView;
    this.bannerNoNotification = bannerNoNotification;
    this.chipGroup = chipGroup;
    this.clear = clear;
    this.horizontalScrollView = horizontalScrollView;
    this.notificationView = notificationView;
    this.searchCard = searchCard;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.subText = subText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and placing it is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root, which bind needs. When attachToParent is
    // true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up, so a break leaves the missing view's ID here.
    int id;
    missingId: {
      id = R.id.bannerNoNotification;
      LinearLayout bannerNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoNotification == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      // A class mismatch on any of these typed lookups throws ClassCastException at the assignment
      // instead of taking the missing-ID path.
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.notificationView;
      RecyclerView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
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

      id = R.id.searchView;
      RecyclerView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The resource ID is shimmer_view_container while the field is shimmerViewContainer, so the
      // two spellings must be changed together.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // Argument order must match the constructor. The cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new FragmentActivityBinding((CoordinatorLayout) rootView, bannerNoNotification,
          chipGroup, clear, horizontalScrollView, notificationView, searchCard, searchEditText,
          searchView, shimmerViewContainer, subText);
    }
    // For example, with every view present except searchEditText, the first six lookups pass, id
    // remains R.id.searchEditText, and the exception reports that ID's full resource name. Only
    // the first absence in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
