/*
 * Holds typed references to the views of the fragment_movie layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes its root to bind. bind finds twenty-one
 * views among the root's descendants in a fixed order and takes mainLayout from the root itself.
 * It throws a NullPointerException naming the first ID it cannot find. Because the constructor is
 * private and only bind calls it, every public field of an instance is non-null.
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

public final class FragmentMovieBinding implements ViewBinding {
  /**
   * This is the same object as mainLayout; both refer to the root passed to bind.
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

  /**
   * Backed by the ID cancel_button; the field name drops the underscore and capitalizes the next
   * letter.
   */
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Not a separate child. bind assigns the root itself here, so this is always the same view
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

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

  /**
   * Typed as a LinearLayout, while recViewAll is a MaterialButton. The similar names do not mean
   * the two views share a type.
   */
  @NonNull
  public final LinearLayout recViewAll2;

  @NonNull
  public final RecyclerView recommendationView;

  @NonNull
  public final RecyclerView recommendationView2;

  @NonNull
  public final MaterialButton search;

  @NonNull
  public final TextView title;

  /**
   * Typed as a ConstraintLayout, so only ConstraintLayout and ViewGroup methods are available on
   * it through this field.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final Chip trending;

  @NonNull
  public final ViewPager2 trendingVideoView;

  /**
   * Private, so every instance comes from bind after all the lookups have succeeded.
   */
  private FragmentMovieBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton backBtn,
      @NonNull LinearLayout bycTab, @NonNull TextView bycTitle, @NonNull ImageView bywImage,
      @NonNull RecyclerView bywView, @NonNull MaterialButton cancelButton,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout9,
      @NonNull CoordinatorLayout mainLayout, @NonNull Chip movie,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialButton popViewAll,
      @NonNull RecyclerView popularView, @NonNull MaterialButton recViewAll,
      @NonNull LinearLayout recViewAll2, @NonNull RecyclerView recommendationView,
      @NonNull RecyclerView recommendationView2, @NonNull MaterialButton search,
      @NonNull TextView title, @NonNull ConstraintLayout toolbar, @NonNull Chip trending,
      @NonNull ViewPager2 trendingVideoView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bycTab = bycTab;
    this.bycTitle = bycTitle;
    this.bywImage = bywImage;
    this.bywView = bywView;
    this.cancelButton = cancelButton;
    this.linearLayout10 = linearLayout10;
    this.linearLayout9 = linearLayout9;
    this.mainLayout = mainLayout;
    this.movie = movie;
    this.nestedScrollView = nestedScrollView;
    this.popViewAll = popViewAll;
    this.popularView = popularView;
    this.recViewAll = recViewAll;
    this.recViewAll2 = recViewAll2;
    this.recommendationView = recommendationView;
    this.recommendationView2 = recommendationView2;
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
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the root's layout_ attributes get
    // no parent-based params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so root stays the layout's own root for bind. Attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If several views are missing, the exception names only the
    // earliest one in this order, so backBtn would be reported before trending.
    missingId: {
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

      // The resource ID is cancel_button, although the field and local variable are named
      // cancelButton.
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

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

      // mainLayout is the root itself, so it is taken by a cast rather than looked up among the
      // children. A root of any other type throws a ClassCastException here, before movie and the
      // later views are checked.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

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

      id = R.id.recViewAll2;
      LinearLayout recViewAll2 = ViewBindings.findChildViewById(rootView, id);
      if (recViewAll2 == null) {
        break missingId;
      }

      id = R.id.recommendationView;
      RecyclerView recommendationView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationView == null) {
        break missingId;
      }

      id = R.id.recommendationView2;
      RecyclerView recommendationView2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendationView2 == null) {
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

      // This second cast of the same root cannot fail, because the cast for mainLayout above
      // already succeeded.
      return new FragmentMovieBinding((CoordinatorLayout) rootView, backBtn, bycTab, bycTitle,
          bywImage, bywView, cancelButton, linearLayout10, linearLayout9, mainLayout, movie,
          nestedScrollView, popViewAll, popularView, recViewAll, recViewAll2, recommendationView,
          recommendationView2, search, title, toolbar, trending, trendingVideoView);
    }
    // Reached only by a break, with id left at the failed lookup. A missing trendingVideoView, for
    // example, yields the app package followed by :id/trendingVideoView in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
