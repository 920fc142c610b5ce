/*
 * Holds typed references to the views of the fragment_home layout, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass the tree to bind,
 * and callers may also call bind directly on a tree they already have. bind searches for each
 * required id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. Only when every lookup succeeds does it call the private constructor. The root
 * must be a CoordinatorLayout, and getRoot returns it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root of the tree. The same object is also exposed publicly as mainLayout, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 articleView;

  @NonNull
  public final MaterialButton chatbot;

  @NonNull
  public final MaterialButton cineView;

  @NonNull
  public final RecyclerView customListView;

  @NonNull
  public final MaterialCardView dot;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not a separate child view: bind fills this with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final Chip movie;

  /**
   * Bound to the view whose id is my_native_ad_container; the field name leaves out the
   * underscores.
   */
  @NonNull
  public final LinearLayout myNativeAdContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton notificationBtn;

  @NonNull
  public final MaterialCardView profile;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final MaterialButton search;

  @NonNull
  public final MaterialButton shuffleBtn;

  @NonNull
  public final MaterialCardView stuckCardView;

  @NonNull
  public final ViewPager2 stuckViewPager;

  @NonNull
  public final RecyclerView suggestionView;

  @NonNull
  public final RecyclerView theaterView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final RecyclerView trendingVideoView;

  @NonNull
  public final RecyclerView trendingView;

  @NonNull
  public final MaterialButton trnViewAll;

  @NonNull
  public final Chip tv;

  @NonNull
  public final Chip tvTracking;

  /**
   * Private, so instances come only from bind, which has already null-checked every view; the
   * constructor only stores the references.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager2 articleView,
      @NonNull MaterialButton chatbot, @NonNull MaterialButton cineView,
      @NonNull RecyclerView customListView, @NonNull MaterialCardView dot,
      @NonNull CircleIndicator3 indicator, @NonNull LinearLayout linearLayout,
      @NonNull CoordinatorLayout mainLayout, @NonNull MaterialCardView materialCardView6,
      @NonNull Chip movie, @NonNull LinearLayout myNativeAdContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialButton notificationBtn,
      @NonNull MaterialCardView profile, @NonNull ImageView profilePicture,
      @NonNull MaterialButton search, @NonNull MaterialButton shuffleBtn,
      @NonNull MaterialCardView stuckCardView, @NonNull ViewPager2 stuckViewPager,
      @NonNull RecyclerView suggestionView, @NonNull RecyclerView theaterView,
      @NonNull TextView title, @NonNull LinearLayout toolbar,
      @NonNull RecyclerView trendingVideoView, @NonNull RecyclerView trendingView,
      @NonNull MaterialButton trnViewAll, @NonNull Chip tv, @NonNull Chip tvTracking) {
    this.rootView = rootView;
    this.articleView = articleView;
    this.chatbot = chatbot;
    this.cineView = cineView;
    this.customListView = customListView;
    this.dot = dot;
    this.indicator = indicator;
    this.linearLayout = linearLayout;
    this.mainLayout = mainLayout;
    this.materialCardView6 = materialCardView6;
    this.movie = movie;
    this.myNativeAdContainer = myNativeAdContainer;
    this.nestedScrollView = nestedScrollView;
    this.notificationBtn = notificationBtn;
    this.profile = profile;
    this.profilePicture = profilePicture;
    this.search = search;
    this.shuffleBtn = shuffleBtn;
    this.stuckCardView = stuckCardView;
    this.stuckViewPager = stuckViewPager;
    this.suggestionView = suggestionView;
    this.theaterView = theaterView;
    this.title = title;
    this.toolbar = toolbar;
    this.trendingVideoView = trendingVideoView;
    this.trendingView = trendingView;
    this.trnViewAll = trnViewAll;
    this.tv = tv;
    this.tvTracking = tvTracking;
  }

  /**
   * Returns the view that was passed into bind, typed as CoordinatorLayout rather than plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while parent can still supply its
    // layout params. The attach happens explicitly below, and only when it is requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks a required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next one and finally to the return. Any null
    // leaves the block by break, with id still holding the id that failed, so only the first
    // missing view is reported. For example, if dot is absent, the four lookups before it
    // succeeded and id equals R.id.dot when the throw runs.
    missingId: {
      id = R.id.articleView;
      ViewPager2 articleView = ViewBindings.findChildViewById(rootView, id);
      if (articleView == null) {
        break missingId;
      }

      id = R.id.chatbot;
      MaterialButton chatbot = ViewBindings.findChildViewById(rootView, id);
      if (chatbot == null) {
        break missingId;
      }

      id = R.id.cineView;
      MaterialButton cineView = ViewBindings.findChildViewById(rootView, id);
      if (cineView == null) {
        break missingId;
      }

      id = R.id.customListView;
      RecyclerView customListView = ViewBindings.findChildViewById(rootView, id);
      if (customListView == null) {
        break missingId;
      }

      id = R.id.dot;
      MaterialCardView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than the result of a lookup, so no null check is
      // needed. A root that is not a CoordinatorLayout throws ClassCastException here, before the
      // remaining lookups run.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.materialCardView6;
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.movie;
      Chip movie = ViewBindings.findChildViewById(rootView, id);
      if (movie == null) {
        break missingId;
      }

      id = R.id.my_native_ad_container;
      LinearLayout myNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (myNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.notificationBtn;
      MaterialButton notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.profile;
      MaterialCardView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shuffleBtn;
      MaterialButton shuffleBtn = ViewBindings.findChildViewById(rootView, id);
      if (shuffleBtn == null) {
        break missingId;
      }

      id = R.id.stuckCardView;
      MaterialCardView stuckCardView = ViewBindings.findChildViewById(rootView, id);
      if (stuckCardView == null) {
        break missingId;
      }

      id = R.id.stuckViewPager;
      ViewPager2 stuckViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stuckViewPager == null) {
        break missingId;
      }

      id = R.id.suggestionView;
      RecyclerView suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      id = R.id.theaterView;
      RecyclerView theaterView = ViewBindings.findChildViewById(rootView, id);
      if (theaterView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trendingVideoView;
      RecyclerView trendingVideoView = ViewBindings.findChildViewById(rootView, id);
      if (trendingVideoView == null) {
        break missingId;
      }

      id = R.id.trendingView;
      RecyclerView trendingView = ViewBindings.findChildViewById(rootView, id);
      if (trendingView == null) {
        break missingId;
      }

      id = R.id.trnViewAll;
      MaterialButton trnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (trnViewAll == null) {
        break missingId;
      }

      id = R.id.tv;
      Chip tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvTracking;
      Chip tvTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvTracking == null) {
        break missingId;
      }

      // This cast repeats the one made for mainLayout, so it cannot fail by this point.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, articleView, chatbot, cineView,
          customListView, dot, indicator, linearLayout, mainLayout, materialCardView6, movie,
          myNativeAdContainer, nestedScrollView, notificationBtn, profile, profilePicture, search,
          shuffleBtn, stuckCardView, stuckViewPager, suggestionView, theaterView, title, toolbar,
          trendingVideoView, trendingView, trnViewAll, tv, tvTracking);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, and no binding object
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
