/*
 * Gives the TV screen typed references to the views of R.layout.fragment_tv under a
 * CoordinatorLayout root: buttons, two chips, text and image views, a NestedScrollView, a
 * ViewPager2 and three RecyclerViews. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up all nineteen child views in a fixed order and passes them to the private
 * constructor. A binding exists only when every lookup succeeded; the first missing id ends bind
 * with a NullPointerException that names it.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class FragmentTvBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final LinearLayout bycTab;

  @NonNull
  public final TextView bycTitle;

  @NonNull
  public final ImageView bywImage;

  @NonNull
  public final RecyclerView bywView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * movie and trending are Material Chips; the binding only holds them and sets no checked state
   * or listener.
   */
  @NonNull
  public final Chip movie;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton popViewAll;

  @NonNull
  public final RecyclerView popularView;

  @NonNull
  public final MaterialButton recViewAll;

  @NonNull
  public final RecyclerView recommendationView;

  @NonNull
  public final MaterialButton search;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final Chip trending;

  @NonNull
  public final ViewPager2 trendingVideoView;

  /**
   * Private, reached only from bind after all nineteen references were checked for null.
   */
  private FragmentTvBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton backBtn,
      @NonNull LinearLayout bycTab, @NonNull TextView bycTitle, @NonNull ImageView bywImage,
      @NonNull RecyclerView bywView, @NonNull MaterialButton cancelButton,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout9,
      @NonNull Chip movie, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialButton popViewAll, @NonNull RecyclerView popularView,
      @NonNull MaterialButton recViewAll, @NonNull RecyclerView recommendationView,
      @NonNull MaterialButton search, @NonNull TextView title, @NonNull ConstraintLayout toolbar,
      @NonNull Chip trending, @NonNull ViewPager2 trendingVideoView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bycTab = bycTab;
    this.bycTitle = bycTitle;
    this.bywImage = bywImage;
    this.bywView = bywView;
    this.cancelButton = cancelButton;
    this.linearLayout10 = linearLayout10;
    this.linearLayout9 = linearLayout9;
    this.movie = movie;
    this.nestedScrollView = nestedScrollView;
    this.popViewAll = popViewAll;
    this.popularView = popularView;
    this.recViewAll = recViewAll;
    this.recommendationView = recommendationView;
    this.search = search;
    this.title = title;
    this.toolbar = toolbar;
    this.trending = trending;
    this.trendingVideoView = trendingVideoView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false because LayoutInflater would otherwise return parent, which
    // bind would then cast to CoordinatorLayout. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order fixes the report when several views are missing. With both search and trending
      // absent, only the search id appears, and trending is never looked up.
      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bycTab;
      LinearLayout bycTab = ViewBindings.findChildViewById(rootView, id);
      if (bycTab == null) {
        break missingId;
      }

      id = R.id.bycTitle;
      TextView bycTitle = ViewBindings.findChildViewById(rootView, id);
      if (bycTitle == null) {
        break missingId;
      }

      id = R.id.bywImage;
      ImageView bywImage = ViewBindings.findChildViewById(rootView, id);
      if (bywImage == null) {
        break missingId;
      }

      id = R.id.bywView;
      RecyclerView bywView = ViewBindings.findChildViewById(rootView, id);
      if (bywView == null) {
        break missingId;
      }

      // The id is cancel_button while the field is cancelButton, so renaming the id in the layout
      // means changing this R.id reference.
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The order follows character order of the field names, which is why linearLayout10 is
      // checked before linearLayout9: the character 1 sorts before 9.
      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.movie;
      Chip movie = ViewBindings.findChildViewById(rootView, id);
      if (movie == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.popViewAll;
      MaterialButton popViewAll = ViewBindings.findChildViewById(rootView, id);
      if (popViewAll == null) {
        break missingId;
      }

      id = R.id.popularView;
      RecyclerView popularView = ViewBindings.findChildViewById(rootView, id);
      if (popularView == null) {
        break missingId;
      }

      id = R.id.recViewAll;
      MaterialButton recViewAll = ViewBindings.findChildViewById(rootView, id);
      if (recViewAll == null) {
        break missingId;
      }

      id = R.id.recommendationView;
      RecyclerView recommendationView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationView == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // R.id.toolbar also appears in the profile binding. Each bind searches only beneath its own
      // rootView, so the two toolbars do not clash as long as each binding gets its own tree.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trending;
      Chip trending = ViewBindings.findChildViewById(rootView, id);
      if (trending == null) {
        break missingId;
      }

      id = R.id.trendingVideoView;
      ViewPager2 trendingVideoView = ViewBindings.findChildViewById(rootView, id);
      if (trendingVideoView == null) {
        break missingId;
      }

      // Every child is known non-null here; the remaining failure is a ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentTvBinding((CoordinatorLayout) rootView, backBtn, bycTab, bycTitle, bywImage,
          bywView, cancelButton, linearLayout10, linearLayout9, movie, nestedScrollView, popViewAll,
          popularView, recViewAll, recommendationView, search, title, toolbar, trending,
          trendingVideoView);
    }
    // getResourceName gives the package-qualified name of the failing id, so the message points at
    // the view. An id with no name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
