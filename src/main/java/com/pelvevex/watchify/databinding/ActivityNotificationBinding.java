/*
 * Exposes five child views of a layout as typed fields: a back button, a banner container, a chip
 * group, a list and a ShimmerFrameLayout. The inflate overloads build the view tree and pass its
 * root to bind, which looks up each child by ID below the root. A complete set goes to the private
 * constructor; the first missing ID ends bind with an exception, so fields are never null.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Wraps R.layout.activity_notification. bind builds an instance only when every listed view is present.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final LinearLayout bannerNoNotification;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerView notificationView;

  /**
   * Bound from R.id.shimmer_view_container; the field drops the underscores, so the names differ
   * between layout and code.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backBtn, @NonNull LinearLayout bannerNoNotification,
      @NonNull ChipGroup chipGroup, @NonNull RecyclerView notificationView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerNoNotification = bannerNoNotification;
    this.chipGroup = chipGroup;
    this.notificationView = notificationView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from attaching; parent only supplies layout params, and the addView
    // below attaches instead. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path names the view that was not found.
    missingId: {
      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerNoNotification;
      // bannerNoNotification must be a LinearLayout; a different container class under this ID
      // throws ClassCastException on assignment rather than the missing-view error.
      LinearLayout bannerNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoNotification == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.notificationView;
      RecyclerView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other type fails this cast.
      return new ActivityNotificationBinding((LinearLayout) rootView, backBtn,
          bannerNoNotification, chipGroup, notificationView, shimmerViewContainer);
    }
    // For example, if chipGroup is absent, id is R.id.chipGroup and the message ends in
    // "id/chipGroup".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
