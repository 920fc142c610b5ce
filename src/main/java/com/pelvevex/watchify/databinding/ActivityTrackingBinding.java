/*
 * Inflates or binds the tracking screen layout and exposes its search input, its two lists and the
 * surrounding controls as typed, non-null fields. Both inflate overloads go through bind, which
 * resolves each required id in declaration order and either builds the object or throws an
 * exception naming the first missing id. getRoot returns the CoordinatorLayout root.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityTrackingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final LinearLayout rLayout;

  @NonNull
  public final TextView recentSearch;

  @NonNull
  public final RecyclerView recentTrackedView;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final TextInputEditText searchEditText;

  /**
   * Despite its name, this field holds a RecyclerView bound from R.id.searchView, a second list
   * separate from recentTrackedView, not a search widget.
   */
  @NonNull
  public final RecyclerView searchView;

  /**
   * Only bind calls this constructor, after every view has been checked for null, so all fields
   * are non-null once an instance exists.
   */
  private ActivityTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton clear, @NonNull LinearLayout rLayout,
      @NonNull TextView recentSearch, @NonNull RecyclerView recentTrackedView,
      @NonNull MaterialCardView searchCard, @NonNull TextInputEditText searchEditText,
      @NonNull RecyclerView searchView) {
    this.rootView = rootView;
    this.clear = clear;
    this.rLayout = rLayout;
    this.recentSearch = recentSearch;
    this.recentTrackedView = recentTrackedView;
    this.searchCard = searchCard;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tracking, parent, false);
    // With attachToParent true the parent is required, because a null parent would fail at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out of the block leaves it holding the id that
    // failed; for example, a missing searchCard leaves id equal to R.id.searchCard even though
    // clear, rLayout, recentSearch and recentTrackedView were all found.
    missingId: {
      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.rLayout;
      LinearLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.recentSearch;
      TextView recentSearch = ViewBindings.findChildViewById(rootView, id);
      if (recentSearch == null) {
        break missingId;
      }

      id = R.id.recentTrackedView;
      RecyclerView recentTrackedView = ViewBindings.findChildViewById(rootView, id);
      if (recentTrackedView == null) {
        break missingId;
      }

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // The assignment casts the found view to TextInputEditText; if this id belonged to a view of
      // another class, the cast would fail with a ClassCastException instead of reporting a
      // missing view.
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchView;
      RecyclerView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root must be a CoordinatorLayout
      // for the cast to hold.
      return new ActivityTrackingBinding((CoordinatorLayout) rootView, clear, rLayout, recentSearch,
          recentTrackedView, searchCard, searchEditText, searchView);
    }
    // getResourceName turns the stored id into a readable name, so the exception message
    // identifies the missing view by its resource entry rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
