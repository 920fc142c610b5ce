/*
 * Gives the profile screen typed, non-null references to the views of R.layout.fragment_profile,
 * so callers reach its buttons, text, images, lists and pager without searching by id. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up all twenty-five
 * child views one after another and hands them, with the root, to the private constructor. Every
 * field is final and set once there. If any id is absent under the root, bind throws before an
 * object exists, so a returned binding never holds a null view.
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

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields are declared, and looked up in bind, in character order of their names with uppercase
   * before lowercase. So favListCard precedes favViewAll and favouriteView, and userPicture
   * precedes username; this order decides which id bind reports first.
   */
  @NonNull
  public final MaterialButton actionSettings;

  @NonNull
  public final LinearLayout collectionCard;

  /**
   * This field is a ViewPager2, unlike the RecyclerView fields favouriteView, seenView and
   * watchlistView. If the layout puts another view class under R.id.collectionView, the typed
   * lookup in bind throws ClassCastException instead of the missing-view exception.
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
  public final MaterialButton editProfileBtn;

  @NonNull
  public final LinearLayout favListCard;

  @NonNull
  public final MaterialButton favViewAll;

  @NonNull
  public final RecyclerView favouriteView;

  @NonNull
  public final TextView followerTxt;

  @NonNull
  public final TextView followingTxt;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MaterialButton recentlyViewAll;

  @NonNull
  public final LinearLayout seenListCard;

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

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPicture;

  /**
   * This field is distinct from userName: it is bound to R.id.username and that one to
   * R.id.userName, two ids that differ only in letter case.
   */
  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout watchListCard;

  @NonNull
  public final RecyclerView watchlistView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionSettings, @NonNull LinearLayout collectionCard,
      @NonNull ViewPager2 collectionView, @NonNull MaterialButton collectionViewAll,
      @NonNull ConstraintLayout constraintLayout2, @NonNull MaterialButton editPrefBtn,
      @NonNull MaterialButton editProfileBtn, @NonNull LinearLayout favListCard,
      @NonNull MaterialButton favViewAll, @NonNull RecyclerView favouriteView,
      @NonNull TextView followerTxt, @NonNull TextView followingTxt,
      @NonNull LinearLayout linearLayout4, @NonNull MaterialButton recentlyViewAll,
      @NonNull LinearLayout seenListCard, @NonNull RecyclerView seenView,
      @NonNull ConstraintLayout toolbar, @NonNull MaterialButton trnViewAll,
      @NonNull ImageView userBackground, @NonNull TextView userBio, @NonNull TextView userName,
      @NonNull ImageView userPicture, @NonNull TextView username, @NonNull LinearLayout watchListCard,
      @NonNull RecyclerView watchlistView) {
    this.rootView = rootView;
    this.actionSettings = actionSettings;
    this.collectionCard = collectionCard;
    this.collectionView = collectionView;
    this.collectionViewAll = collectionViewAll;
    this.constraintLayout2 = constraintLayout2;
    this.editPrefBtn = editPrefBtn;
    this.editProfileBtn = editProfileBtn;
    this.favListCard = favListCard;
    this.favViewAll = favViewAll;
    this.favouriteView = favouriteView;
    this.followerTxt = followerTxt;
    this.followingTxt = followingTxt;
    this.linearLayout4 = linearLayout4;
    this.recentlyViewAll = recentlyViewAll;
    this.seenListCard = seenListCard;
    this.seenView = seenView;
    this.toolbar = toolbar;
    this.trnViewAll = trnViewAll;
    this.userBackground = userBackground;
    this.userBio = userBio;
    this.userName = userName;
    this.userPicture = userPicture;
    this.username = username;
    this.watchListCard = watchListCard;
    this.watchlistView = watchlistView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to turn them into layout params,
   * and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets inflation build layout params for the root that suit it. If attachToParent is
   * true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the new root, when
    // it attaches, and bind would then cast the parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so on a missing id the exception is thrown while the new root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. rootView must be this layout's CoordinatorLayout root; any
   * other type passes every lookup and then throws ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it is reached only by a break, with id still
    // holding the resource id whose lookup returned null.
    missingId: {
      // Lookups stop at the first null: if both editPrefBtn and userBio are missing, the message
      // names only the editPrefBtn id and userBio is never searched. The id is action_settings
      // while the field is actionSettings, so renaming the id in the layout means changing this
      // reference.
      id = R.id.action_settings;
      MaterialButton actionSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionSettings == null) {
        break missingId;
      }

      id = R.id.collectionCard;
      LinearLayout collectionCard = ViewBindings.findChildViewById(rootView, id);
      if (collectionCard == null) {
        break missingId;
      }

      id = R.id.collectionView;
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

      id = R.id.editProfileBtn;
      MaterialButton editProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBtn == null) {
        break missingId;
      }

      id = R.id.favListCard;
      LinearLayout favListCard = ViewBindings.findChildViewById(rootView, id);
      if (favListCard == null) {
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

      id = R.id.recentlyViewAll;
      MaterialButton recentlyViewAll = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewAll == null) {
        break missingId;
      }

      id = R.id.seenListCard;
      LinearLayout seenListCard = ViewBindings.findChildViewById(rootView, id);
      if (seenListCard == null) {
        break missingId;
      }

      id = R.id.seenView;
      RecyclerView seenView = ViewBindings.findChildViewById(rootView, id);
      if (seenView == null) {
        break missingId;
      }

      id = R.id.toolbar;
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

      id = R.id.watchListCard;
      LinearLayout watchListCard = ViewBindings.findChildViewById(rootView, id);
      if (watchListCard == null) {
        break missingId;
      }

      id = R.id.watchlistView;
      RecyclerView watchlistView = ViewBindings.findChildViewById(rootView, id);
      if (watchlistView == null) {
        break missingId;
      }

      // All twenty-five references are known non-null here; only the cast of the root can still
      // fail.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, actionSettings, collectionCard,
          collectionView, collectionViewAll, constraintLayout2, editPrefBtn, editProfileBtn,
          favListCard, favViewAll, favouriteView, followerTxt, followingTxt, linearLayout4,
          recentlyViewAll, seenListCard, seenView, toolbar, trnViewAll, userBackground, userBio,
          userName, userPicture, username, watchListCard, watchlistView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message identifies the view. It throws Resources.NotFoundException itself if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
