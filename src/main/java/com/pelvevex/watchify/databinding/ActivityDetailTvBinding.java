/*
 * Gives typed, final references to the views of the activity_detail_tv layout so screen code can
 * reach them without doing its own ID lookups. Callers can call inflate, which always inflates the
 * layout detached and then adds it to a parent if asked. They can also pass an already inflated
 * root straight to bind. bind looks up each required view by ID in a fixed order. It then either
 * hands them all to the private constructor or throws, naming the first ID it could not find. The
 * root view itself must be a CoordinatorLayout, because bind casts it before building the binding.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Instances are immutable: every view reference is final and set once in the private constructor,
 * so a binding stays tied to the single view tree it was built from, and a new tree needs a new
 * inflate or bind call.
 */
public final class ActivityDetailTvBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same object bind received,
   * narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final MaterialButton addConversation;

  @NonNull
  public final TextView addedCount;

  @NonNull
  public final MaterialButton backBtn;

  /**
   * Filled from the ID bottom_navigation; underscores in an ID become camel case in the field
   * name, the same as for fragmentContainer, expandedProviderList and shimmerViewContainer.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final RecyclerView castView;

  @NonNull
  public final LinearLayout con;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView conversationHeaderText;

  @NonNull
  public final RecyclerView conversationView;

  @NonNull
  public final TextView directorTxt;

  @NonNull
  public final LinearProgressIndicator enjoyedPBar;

  @NonNull
  public final TextView enjoyedPercentages;

  @NonNull
  public final MaterialButton expandConversation;

  @NonNull
  public final MaterialButton expandedProviderList;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView genreView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final MaterialButton likeBtn;

  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final LinearProgressIndicator lovedItPBar;

  @NonNull
  public final TextView lovedItPercentage;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final LinearProgressIndicator mixedPBar;

  @NonNull
  public final TextView mixedPercentages;

  @NonNull
  public final RecyclerView moreView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView overviewTxt;

  @NonNull
  public final Chip playTrailer;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final MaterialCardView providerCard;

  @NonNull
  public final RecyclerView providerList;

  @NonNull
  public final TextView ratingTxt;

  @NonNull
  public final TextView releasedDate;

  /**
   * A separate view from releasedDate, with its own ID releasedDate2; both are required and each
   * is checked on its own in bind.
   */
  @NonNull
  public final TextView releasedDate2;

  @NonNull
  public final Chip runtimeTxt;

  @NonNull
  public final RecyclerView seasonRecyclerView;

  @NonNull
  public final MaterialButton seenBtn;

  @NonNull
  public final MaterialButton shareBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final Chip trackingBtn;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ImageView watchImg;

  @NonNull
  public final ImageView watchProvider;

  @NonNull
  public final LinearLayout watchedByLayout;

  @NonNull
  public final TextView watchedByTxt;

  @NonNull
  public final TextView watchedCount;

  @NonNull
  public final MaterialButton watchlistBtn;

  @NonNull
  public final TextView writerTxt;

  @NonNull
  public final Chip yearTxt;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every argument is non-null. The constructor does no checks of its own and only copies each
   * argument into the field of the same name.
   */
  private ActivityDetailTvBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull MaterialButton addConversation,
      @NonNull TextView addedCount, @NonNull MaterialButton backBtn,
      @NonNull BottomNavigationView bottomNavigation, @NonNull RecyclerView castView,
      @NonNull LinearLayout con, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView conversationHeaderText, @NonNull RecyclerView conversationView,
      @NonNull TextView directorTxt, @NonNull LinearProgressIndicator enjoyedPBar,
      @NonNull TextView enjoyedPercentages, @NonNull MaterialButton expandConversation,
      @NonNull MaterialButton expandedProviderList, @NonNull FrameLayout fragmentContainer,
      @NonNull RecyclerView genreView, @NonNull FrameLayout layout,
      @NonNull MaterialButton likeBtn, @NonNull LinearLayout loadMoreLayout,
      @NonNull LinearProgressIndicator lovedItPBar, @NonNull TextView lovedItPercentage,
      @NonNull MaterialCardView materialCardView3, @NonNull MaterialCardView materialCardView4,
      @NonNull LinearProgressIndicator mixedPBar, @NonNull TextView mixedPercentages,
      @NonNull RecyclerView moreView, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView overviewTxt, @NonNull Chip playTrailer, @NonNull ImageView poster,
      @NonNull MaterialCardView providerCard, @NonNull RecyclerView providerList,
      @NonNull TextView ratingTxt, @NonNull TextView releasedDate, @NonNull TextView releasedDate2,
      @NonNull Chip runtimeTxt, @NonNull RecyclerView seasonRecyclerView,
      @NonNull MaterialButton seenBtn, @NonNull MaterialButton shareBtn,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView status,
      @NonNull TextView title, @NonNull FrameLayout toolbar, @NonNull Chip trackingBtn,
      @NonNull ViewPager2 viewPager2, @NonNull ImageView watchImg, @NonNull ImageView watchProvider,
      @NonNull LinearLayout watchedByLayout, @NonNull TextView watchedByTxt,
      @NonNull TextView watchedCount, @NonNull MaterialButton watchlistBtn,
      @NonNull TextView writerTxt, @NonNull Chip yearTxt) {
    // The root is stored unchecked, like the views; getRoot returns this exact reference, not a
    // copy or a lookup.
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addConversation = addConversation;
    this.addedCount = addedCount;
    this.backBtn = backBtn;
    this.bottomNavigation = bottomNavigation;
    this.castView = castView;
    this.con = con;
    this.constraintLayout = constraintLayout;
    this.conversationHeaderText = conversationHeaderText;
    this.conversationView = conversationView;
    this.directorTxt = directorTxt;
    this.enjoyedPBar = enjoyedPBar;
    this.enjoyedPercentages = enjoyedPercentages;
    this.expandConversation = expandConversation;
    this.expandedProviderList = expandedProviderList;
    this.fragmentContainer = fragmentContainer;
    this.genreView = genreView;
    this.layout = layout;
    this.likeBtn = likeBtn;
    this.loadMoreLayout = loadMoreLayout;
    this.lovedItPBar = lovedItPBar;
    this.lovedItPercentage = lovedItPercentage;
    this.materialCardView3 = materialCardView3;
    this.materialCardView4 = materialCardView4;
    this.mixedPBar = mixedPBar;
    this.mixedPercentages = mixedPercentages;
    this.moreView = moreView;
    this.nestedScrollView = nestedScrollView;
    this.overviewTxt = overviewTxt;
    this.playTrailer = playTrailer;
    this.poster = poster;
    this.providerCard = providerCard;
    this.providerList = providerList;
    this.ratingTxt = ratingTxt;
    this.releasedDate = releasedDate;
    this.releasedDate2 = releasedDate2;
    this.runtimeTxt = runtimeTxt;
    this.seasonRecyclerView = seasonRecyclerView;
    this.seenBtn = seenBtn;
    this.shareBtn = shareBtn;
    this.shimmerViewContainer = shimmerViewContainer;
    this.status = status;
    this.title = title;
    this.toolbar = toolbar;
    this.trackingBtn = trackingBtn;
    this.viewPager2 = viewPager2;
    this.watchImg = watchImg;
    this.watchProvider = watchProvider;
    this.watchedByLayout = watchedByLayout;
    this.watchedByTxt = watchedByTxt;
    this.watchedCount = watchedCount;
    this.watchlistBtn = watchlistBtn;
    this.writerTxt = writerTxt;
    this.yearTxt = yearTxt;
  }

  /**
   * Returns CoordinatorLayout rather than the View declared by ViewBinding (a covariant return),
   * so callers can use CoordinatorLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With no parent, the
   * layout root's own layout_ attributes have nothing to build LayoutParams from, and the returned
   * root is not yet in any hierarchy.
   */
  @NonNull
  public static ActivityDetailTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent then only
    // supplies LayoutParams, and the returned View is the layout's root rather than the parent.
    // Attaching is done by hand below, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_detail_tv, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Searches below rootView for each required view by ID, in the fixed order addBtn through
   * yearTxt, and stops at the first one not found. Each step stores the ID in id before the
   * lookup. A null result breaks out of the labelled block, skipping the constructor call and
   * landing on the throw, where id still holds the ID that failed. Example: if both likeBtn and
   * poster are absent, likeBtn is checked first, so the error names likeBtn and poster is never
   * looked up.
   */
  @NonNull
  public static ActivityDetailTvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path with a single break instead
    // of nested ifs. The block ends either at that break or at the return at its end.
    missingId: {
      // id is assigned before every lookup, never after, so at any break it names the view that
      // was just checked.
      id = R.id.addBtn;
      // findChildViewById is generic in its return type. A view whose ID matches but whose class
      // is not MaterialButton therefore fails here with ClassCastException rather than returning
      // null, and the same holds for every typed lookup below.
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addConversation;
      MaterialButton addConversation = ViewBindings.findChildViewById(rootView, id);
      if (addConversation == null) {
        break missingId;
      }

      id = R.id.addedCount;
      TextView addedCount = ViewBindings.findChildViewById(rootView, id);
      if (addedCount == null) {
        break missingId;
      }

      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The layout ID bottom_navigation maps to the local variable bottomNavigation, so an error
      // naming this ID will not match the field name exactly.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.castView;
      RecyclerView castView = ViewBindings.findChildViewById(rootView, id);
      if (castView == null) {
        break missingId;
      }

      id = R.id.con;
      LinearLayout con = ViewBindings.findChildViewById(rootView, id);
      if (con == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.conversationHeaderText;
      TextView conversationHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (conversationHeaderText == null) {
        break missingId;
      }

      id = R.id.conversationView;
      RecyclerView conversationView = ViewBindings.findChildViewById(rootView, id);
      if (conversationView == null) {
        break missingId;
      }

      id = R.id.directorTxt;
      TextView directorTxt = ViewBindings.findChildViewById(rootView, id);
      if (directorTxt == null) {
        break missingId;
      }

      id = R.id.enjoyedPBar;
      LinearProgressIndicator enjoyedPBar = ViewBindings.findChildViewById(rootView, id);
      if (enjoyedPBar == null) {
        break missingId;
      }

      id = R.id.enjoyedPercentages;
      TextView enjoyedPercentages = ViewBindings.findChildViewById(rootView, id);
      if (enjoyedPercentages == null) {
        break missingId;
      }

      id = R.id.expandConversation;
      MaterialButton expandConversation = ViewBindings.findChildViewById(rootView, id);
      if (expandConversation == null) {
        break missingId;
      }

      id = R.id.expanded_provider_list;
      MaterialButton expandedProviderList = ViewBindings.findChildViewById(rootView, id);
      if (expandedProviderList == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.genreView;
      RecyclerView genreView = ViewBindings.findChildViewById(rootView, id);
      if (genreView == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      MaterialButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.loadMoreLayout;
      LinearLayout loadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      id = R.id.lovedItPBar;
      LinearProgressIndicator lovedItPBar = ViewBindings.findChildViewById(rootView, id);
      if (lovedItPBar == null) {
        break missingId;
      }

      id = R.id.lovedItPercentage;
      TextView lovedItPercentage = ViewBindings.findChildViewById(rootView, id);
      if (lovedItPercentage == null) {
        break missingId;
      }

      // materialCardView3 and materialCardView4 have the same type and distinct IDs; if the IDs
      // were swapped in the layout, binding would still succeed, but each field would hold the
      // other card.
      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.mixedPBar;
      LinearProgressIndicator mixedPBar = ViewBindings.findChildViewById(rootView, id);
      if (mixedPBar == null) {
        break missingId;
      }

      id = R.id.mixedPercentages;
      TextView mixedPercentages = ViewBindings.findChildViewById(rootView, id);
      if (mixedPercentages == null) {
        break missingId;
      }

      id = R.id.moreView;
      RecyclerView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.overviewTxt;
      TextView overviewTxt = ViewBindings.findChildViewById(rootView, id);
      if (overviewTxt == null) {
        break missingId;
      }

      id = R.id.playTrailer;
      Chip playTrailer = ViewBindings.findChildViewById(rootView, id);
      if (playTrailer == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.providerCard;
      MaterialCardView providerCard = ViewBindings.findChildViewById(rootView, id);
      if (providerCard == null) {
        break missingId;
      }

      id = R.id.providerList;
      RecyclerView providerList = ViewBindings.findChildViewById(rootView, id);
      if (providerList == null) {
        break missingId;
      }

      id = R.id.ratingTxt;
      TextView ratingTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingTxt == null) {
        break missingId;
      }

      id = R.id.releasedDate;
      TextView releasedDate = ViewBindings.findChildViewById(rootView, id);
      if (releasedDate == null) {
        break missingId;
      }

      id = R.id.releasedDate2;
      TextView releasedDate2 = ViewBindings.findChildViewById(rootView, id);
      if (releasedDate2 == null) {
        break missingId;
      }

      id = R.id.runtimeTxt;
      Chip runtimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (runtimeTxt == null) {
        break missingId;
      }

      id = R.id.seasonRecyclerView;
      RecyclerView seasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seasonRecyclerView == null) {
        break missingId;
      }

      id = R.id.seenBtn;
      MaterialButton seenBtn = ViewBindings.findChildViewById(rootView, id);
      if (seenBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      MaterialButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The lookup is typed to ShimmerFrameLayout from the shimmer library, so a plain FrameLayout
      // carrying this ID would throw ClassCastException rather than bind.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trackingBtn;
      Chip trackingBtn = ViewBindings.findChildViewById(rootView, id);
      if (trackingBtn == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.watchImg;
      ImageView watchImg = ViewBindings.findChildViewById(rootView, id);
      if (watchImg == null) {
        break missingId;
      }

      id = R.id.watchProvider;
      ImageView watchProvider = ViewBindings.findChildViewById(rootView, id);
      if (watchProvider == null) {
        break missingId;
      }

      id = R.id.watchedByLayout;
      LinearLayout watchedByLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchedByLayout == null) {
        break missingId;
      }

      id = R.id.watchedByTxt;
      TextView watchedByTxt = ViewBindings.findChildViewById(rootView, id);
      if (watchedByTxt == null) {
        break missingId;
      }

      id = R.id.watchedCount;
      TextView watchedCount = ViewBindings.findChildViewById(rootView, id);
      if (watchedCount == null) {
        break missingId;
      }

      id = R.id.watchlistBtn;
      MaterialButton watchlistBtn = ViewBindings.findChildViewById(rootView, id);
      if (watchlistBtn == null) {
        break missingId;
      }

      id = R.id.writerTxt;
      TextView writerTxt = ViewBindings.findChildViewById(rootView, id);
      if (writerTxt == null) {
        break missingId;
      }

      // This is the last check; reaching the return after it means every required view was found.
      id = R.id.yearTxt;
      Chip yearTxt = ViewBindings.findChildViewById(rootView, id);
      if (yearTxt == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all children are found. A root of any
      // other type therefore throws ClassCastException here instead of the missing-view error, and
      // only when every child lookup succeeded.
      return new ActivityDetailTvBinding((CoordinatorLayout) rootView, addBtn, addConversation,
          addedCount, backBtn, bottomNavigation, castView, con, constraintLayout,
          conversationHeaderText, conversationView, directorTxt, enjoyedPBar, enjoyedPercentages,
          expandConversation, expandedProviderList, fragmentContainer, genreView, layout, likeBtn,
          loadMoreLayout, lovedItPBar, lovedItPercentage, materialCardView3, materialCardView4,
          mixedPBar, mixedPercentages, moreView, nestedScrollView, overviewTxt, playTrailer, poster,
          providerCard, providerList, ratingTxt, releasedDate, releasedDate2, runtimeTxt,
          seasonRecyclerView, seenBtn, shareBtn, shimmerViewContainer, status, title, toolbar,
          trackingBtn, viewPager2, watchImg, watchProvider, watchedByLayout, watchedByTxt,
          watchedCount, watchlistBtn, writerTxt, yearTxt);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name so the message is
    // readable; for an ID unknown to these Resources it throws Resources.NotFoundException instead
    // of reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name; for example, a layout without shareBtn gives a message ending in id/shareBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
