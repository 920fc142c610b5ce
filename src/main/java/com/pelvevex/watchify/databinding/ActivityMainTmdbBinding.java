/*
 * Gives typed access to the five required views of the activity_main_tmdb layout: a frame layout,
 * a button, a progress bar, a recycler view and a text view. inflate creates the layout and hands
 * the root to bind. bind resolves each ID in a fixed order and builds the binding only when all
 * are present; otherwise it throws with the first missing view's resource name.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMainTmdbBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public view fields are set once by bind and are non-null in any existing binding.
   */
  @NonNull
  public final FrameLayout bottomSheetLayoutFilter;

  @NonNull
  public final MaterialButton filterBtn;

  @NonNull
  public final ProgressBar progressBarPopular;

  @NonNull
  public final RecyclerView rvMovieList;

  @NonNull
  public final TextView txtErrorPopular;

  /**
   * Private so that instances come only from bind after all lookups have succeeded.
   */
  private ActivityMainTmdbBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetLayoutFilter, @NonNull MaterialButton filterBtn,
      @NonNull ProgressBar progressBarPopular, @NonNull RecyclerView rvMovieList,
      @NonNull TextView txtErrorPopular) {
    this.rootView = rootView;
    this.bottomSheetLayoutFilter = bottomSheetLayoutFilter;
    this.filterBtn = filterBtn;
    this.progressBarPopular = progressBarPopular;
    this.rvMovieList = rvMovieList;
    this.txtErrorPopular = txtErrorPopular;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTmdbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTmdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned view is the inflated root that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_main_tmdb, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTmdbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetLayoutFilter;
      FrameLayout bottomSheetLayoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutFilter == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      MaterialButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      // These three IDs use snake_case names while the fields use camelCase, so a renamed field
      // does not change which ID is looked up.
      id = R.id.progress_bar_popular;
      ProgressBar progressBarPopular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPopular == null) {
        break missingId;
      }

      id = R.id.rv_movie_list;
      RecyclerView rvMovieList = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieList == null) {
        break missingId;
      }

      // If only this view is missing, all four earlier lookups have already run and id holds
      // R.id.txt_error_popular at the break.
      id = R.id.txt_error_popular;
      TextView txtErrorPopular = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorPopular == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityMainTmdbBinding((CoordinatorLayout) rootView, bottomSheetLayoutFilter,
          filterBtn, progressBarPopular, rvMovieList, txtErrorPopular);
    }
    // id names the failed lookup; getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
