/*
 * Builds a typed holder for the user screen layout, turning its 26 required child views into
 * public final fields: buttons, text views, images, layout containers, three RecyclerViews and a
 * ViewPager2. Both inflate overloads inflate activity_user and pass the root to bind, which checks
 * every id in a fixed order and either builds the object or throws an exception naming the first
 * id it could not find. The lookup order, the constructor parameters and the field assignments all
 * follow one sequence, so adding a view means extending all three the same way.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityUserBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a CoordinatorLayout; every other field is a descendant
   * found by id in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionSettings;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final LinearLayout collectionTab;

  /**
   * collectionView is a ViewPager2, while favouriteView, seenView and watchlistView are
   * RecyclerViews, so code driving it needs the ViewPager2 API.
   */
  @NonNull
  public final ViewPager2 collectionView;

  @NonNull
  public final MaterialButton collectionViewAll;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final MaterialButton editPrefBtn;

  @NonNull
  public final LinearLayout favTab;

  @NonNull
  public final MaterialButton favViewAll;

  @NonNull
  public final RecyclerView favouriteView;

  @NonNull
  public final MaterialButton followBtn;

  @NonNull
  public final TextView followerTxt;

  @NonNull
  public final TextView followingTxt;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout recentTab;

  @NonNull
  public final MaterialButton recentlyViewAll;

  @NonNull
  public final RecyclerView seenView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final MaterialButton trnViewAll;

  @NonNull
  public final ImageView userBackground;

  @NonNull
  public final TextView userBio;

  /**
   * userName and username, on the next field, are two separate views bound from two different ids,
   * R.id.userName and R.id.username; mixing them up still compiles.
   */
  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPicture;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout watchlistTab;

  @NonNull
  public final RecyclerView watchlistView;

  /**
   * Takes the views in the same order that bind looks them up. With several parameters of one
   * type, such as eight MaterialButtons, a reordering would still compile and silently cross
   * fields, so this list, bind's call and the assignments must stay aligned.
   */
  private ActivityUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionSettings, @NonNull MaterialButton backBtn,
      @NonNull LinearLayout collectionTab, @NonNull ViewPager2 collectionView,
      @NonNull MaterialButton collectionViewAll, @NonNull ConstraintLayout constraintLayout2,
      @NonNull MaterialButton editPrefBtn, @NonNull LinearLayout favTab,
      @NonNull MaterialButton favViewAll, @NonNull RecyclerView favouriteView,
      @NonNull MaterialButton followBtn, @NonNull TextView followerTxt,
      @NonNull TextView followingTxt, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout recentTab, @NonNull MaterialButton recentlyViewAll,
      @NonNull RecyclerView seenView, @NonNull ConstraintLayout toolbar,
      @NonNull MaterialButton trnViewAll, @NonNull ImageView userBackground,
      @NonNull TextView userBio, @NonNull TextView userName, @NonNull ImageView userPicture,
      @NonNull TextView username, @NonNull LinearLayout watchlistTab,
      @NonNull RecyclerView watchlistView) {
    this.rootView = rootView;
    this.actionSettings = actionSettings;
    this.backBtn = backBtn;
    this.collectionTab = collectionTab;
    this.collectionView = collectionView;
    this.collectionViewAll = collectionViewAll;
    this.constraintLayout2 = constraintLayout2;
    this.editPrefBtn = editPrefBtn;
    this.favTab = favTab;
    this.favViewAll = favViewAll;
    this.favouriteView = favouriteView;
    this.followBtn = followBtn;
    this.followerTxt = followerTxt;
    this.followingTxt = followingTxt;
    this.linearLayout4 = linearLayout4;
    this.recentTab = recentTab;
    this.recentlyViewAll = recentlyViewAll;
    this.seenView = seenView;
    this.toolbar = toolbar;
    this.trnViewAll = trnViewAll;
    this.userBackground = userBackground;
    this.userBio = userBio;
    this.userName = userName;
    this.userPicture = userPicture;
    this.username = username;
    this.watchlistTab = watchlistTab;
    this.watchlistView = watchlistView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; attachToRoot is false because
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 26 ids from top to bottom and stops at the first missing one; for example, if
   * favTab and seenView were both absent, only favTab would be named, since its lookup comes
   * first.
   */
  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any null check jump straight to the error path, with id left holding the id
    // of the view that was not found.
    missingId: {
      // The field actionSettings comes from the id action_settings, and field names do not always
      // match the id spelling, so search the layout by id, not by field name.
      id = R.id.action_settings;
      MaterialButton actionSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionSettings == null) {
        break missingId;
      }

      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.collectionTab;
      LinearLayout collectionTab = ViewBindings.findChildViewById(rootView, id);
      if (collectionTab == null) {
        break missingId;
      }

      id = R.id.collectionView;
      // The assignment casts the found view to ViewPager2; a view of another class with this id
      // would throw a ClassCastException here instead of the missing-view exception.
      ViewPager2 collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.collectionViewAll;
      MaterialButton collectionViewAll = ViewBindings.findChildViewById(rootView, id);
      if (collectionViewAll == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.editPrefBtn;
      MaterialButton editPrefBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPrefBtn == null) {
        break missingId;
      }

      id = R.id.favTab;
      LinearLayout favTab = ViewBindings.findChildViewById(rootView, id);
      if (favTab == null) {
        break missingId;
      }

      id = R.id.favViewAll;
      MaterialButton favViewAll = ViewBindings.findChildViewById(rootView, id);
      if (favViewAll == null) {
        break missingId;
      }

      id = R.id.favouriteView;
      RecyclerView favouriteView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteView == null) {
        break missingId;
      }

      id = R.id.followBtn;
      MaterialButton followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.followerTxt;
      TextView followerTxt = ViewBindings.findChildViewById(rootView, id);
      if (followerTxt == null) {
        break missingId;
      }

      id = R.id.followingTxt;
      TextView followingTxt = ViewBindings.findChildViewById(rootView, id);
      if (followingTxt == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.recentTab;
      LinearLayout recentTab = ViewBindings.findChildViewById(rootView, id);
      if (recentTab == null) {
        break missingId;
      }

      id = R.id.recentlyViewAll;
      MaterialButton recentlyViewAll = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewAll == null) {
        break missingId;
      }

      id = R.id.seenView;
      RecyclerView seenView = ViewBindings.findChildViewById(rootView, id);
      if (seenView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // In this layout toolbar is a ConstraintLayout, as on the season screen, while the sign-out
      // screen binds the same id to a MaterialToolbar.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trnViewAll;
      MaterialButton trnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (trnViewAll == null) {
        break missingId;
      }

      id = R.id.userBackground;
      ImageView userBackground = ViewBindings.findChildViewById(rootView, id);
      if (userBackground == null) {
        break missingId;
      }

      id = R.id.userBio;
      TextView userBio = ViewBindings.findChildViewById(rootView, id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPicture;
      ImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.watchlistTab;
      LinearLayout watchlistTab = ViewBindings.findChildViewById(rootView, id);
      if (watchlistTab == null) {
        break missingId;
      }

      id = R.id.watchlistView;
      RecyclerView watchlistView = ViewBindings.findChildViewById(rootView, id);
      if (watchlistView == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeeded; the cast requires activity_user's root to be
      // a CoordinatorLayout.
      return new ActivityUserBinding((CoordinatorLayout) rootView, actionSettings, backBtn,
          collectionTab, collectionView, collectionViewAll, constraintLayout2, editPrefBtn, favTab,
          favViewAll, favouriteView, followBtn, followerTxt, followingTxt, linearLayout4,
          recentTab, recentlyViewAll, seenView, toolbar, trnViewAll, userBackground, userBio,
          userName, userPicture, username, watchlistTab, watchlistView);
    }
    // Reached only through a break, since every successful path returns above; it translates the
    // failed id into its resource name, so a missing watchlistView, the last lookup, gives a
    // message ending in a name of the form package:id/watchlistView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
