/*
 * Gives typed access to the views of the fragment_library layout, whose root must be a
 * CoordinatorLayout. Both inflate overloads inflate that layout and hand the result to bind. bind
 * looks up the nine required children in order and builds the binding only if each one exists.
 * Otherwise it throws, naming the first missing id.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView collectionView;

  @NonNull
  public final RecyclerView customListView;

  @NonNull
  public final LinearLayout favBtn;

  @NonNull
  public final LinearLayout likeBtn;

  @NonNull
  public final MaterialButton search;

  @NonNull
  public final Chip seenBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout trackingBtn;

  @NonNull
  public final Chip watchlistBtn;

  /**
   * Reached only from bind, after all nine lookups have returned non-null views.
   */
  private FragmentLibraryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView collectionView, @NonNull RecyclerView customListView,
      @NonNull LinearLayout favBtn, @NonNull LinearLayout likeBtn,
      @NonNull MaterialButton search, @NonNull Chip seenBtn, @NonNull TextView title,
      @NonNull LinearLayout trackingBtn, @NonNull Chip watchlistBtn) {
    this.rootView = rootView;
    this.collectionView = collectionView;
    this.customListView = customListView;
    this.favBtn = favBtn;
    this.likeBtn = likeBtn;
    this.search = search;
    this.seenBtn = seenBtn;
    this.title = title;
    this.trackingBtn = trackingBtn;
    this.watchlistBtn = watchlistBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent can still provide layout params.
    // Attaching is done below with addView when requested, and that throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the null checks, so a binding returned from inflate always has every field set.
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id set to that view's id, and the lookups after it
    // are skipped. Reaching the end of the block means all were found. If only watchlistBtn is
    // absent, the eight earlier lookups succeed and id is R.id.watchlistBtn when the throw runs.
    missingId: {
      id = R.id.collectionView;
      RecyclerView collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.customListView;
      RecyclerView customListView = ViewBindings.findChildViewById(rootView, id);
      if (customListView == null) {
        break missingId;
      }

      id = R.id.favBtn;
      LinearLayout favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      LinearLayout likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.seenBtn;
      Chip seenBtn = ViewBindings.findChildViewById(rootView, id);
      if (seenBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trackingBtn;
      LinearLayout trackingBtn = ViewBindings.findChildViewById(rootView, id);
      if (trackingBtn == null) {
        break missingId;
      }

      id = R.id.watchlistBtn;
      Chip watchlistBtn = ViewBindings.findChildViewById(rootView, id);
      if (watchlistBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, even though all the lookups succeeded.
      return new FragmentLibraryBinding((CoordinatorLayout) rootView, collectionView,
          customListView, favBtn, likeBtn, search, seenBtn, title, trackingBtn, watchlistBtn);
    }
    // The resource name makes the error readable, unlike the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
