/*
 * Gives the search screen typed references to the views of R.layout.fragment_search: three
 * RecyclerViews, a MaterialCardView and a TextInputEditText under a CoordinatorLayout root.
 * inflate builds the tree and passes its root to bind. bind finds the five views in a fixed order
 * and constructs the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView genreView;

  @NonNull
  public final RecyclerView providerView;

  @NonNull
  public final RecyclerView recommendationView;

  @NonNull
  public final MaterialCardView searchCard;

  /**
   * The view under this id must be a TextInputEditText or a subclass; otherwise the typed lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText searchEditText;

  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView genreView, @NonNull RecyclerView providerView,
      @NonNull RecyclerView recommendationView, @NonNull MaterialCardView searchCard,
      @NonNull TextInputEditText searchEditText) {
    this.rootView = rootView;
    this.genreView = genreView;
    this.providerView = providerView;
    this.recommendationView = recommendationView;
    this.searchCard = searchCard;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root rather than parent.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is genreView, providerView, recommendationView, searchCard, searchEditText. When
      // several are missing, the earliest of them in this order is the one named, since lookups
      // stop at the first null.
      id = R.id.genreView;
      RecyclerView genreView = ViewBindings.findChildViewById(rootView, id);
      if (genreView == null) {
        break missingId;
      }

      id = R.id.providerView;
      RecyclerView providerView = ViewBindings.findChildViewById(rootView, id);
      if (providerView == null) {
        break missingId;
      }

      id = R.id.recommendationView;
      RecyclerView recommendationView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationView == null) {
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

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all
      // five lookups have succeeded.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, genreView, providerView,
          recommendationView, searchCard, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
