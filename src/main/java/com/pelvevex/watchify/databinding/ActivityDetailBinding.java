/*
 * Connects the views of the detail screen's layout to typed final fields, so callers can use them
 * without looking each one up again. Callers get an instance in one of three ways: from either
 * inflate overload, both of which end in bind, or by passing an already inflated root straight to
 * bind. bind looks up each required child id in a fixed order and stops at the first one it cannot
 * find, throwing an exception that names that id. If every lookup succeeds, bind hands all the
 * views to the private constructor, and the object then holds those references for its whole life,
 * with the CoordinatorLayout root reachable through getRoot.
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

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * CoordinatorLayout, so a root of any other class fails there with a ClassCastException before
   * any field is set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. bind only reaches the
   * constructor after every lookup returned a non-null view, so callers can use these fields
   * without null checks.
   */
  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final MaterialButton addConversation;

  @NonNull
  public final TextView addedCount;

  @NonNull
  public final MaterialButton backBtn;

  /**
   * Looked up with the resource id bottom_navigation, so renaming that id in the layout breaks the
   * lookup in bind even though this field's name stays the same.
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

  /**
   * Looked up with the resource id expanded_provider_list. The field name and the id differ only
   * in case style, and bind uses the id.
   */
  @NonNull
  public final MaterialButton expandedProviderList;

  /**
   * Looked up with the resource id fragment_container. It is typed as FrameLayout, so the layout
   * element carrying that id has to be a FrameLayout or a subclass of it.
   */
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
   * A separate view from releasedDate, found by its own id. Both ids must exist in the layout, or
   * bind throws.
   */
  @NonNull
  public final TextView releasedDate2;

  @NonNull
  public final Chip runtimeTxt;

  @NonNull
  public final MaterialButton seenBtn;

  @NonNull
  public final MaterialButton shareBtn;

  /**
   * Looked up with the resource id shimmer_view_container. Its type, ShimmerFrameLayout, comes
   * from the Facebook shimmer library, so the layout element with that id has to be of that class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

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
   * Private, so the only way to create an instance is through bind. Several parameters share a
   * type (many TextViews, MaterialButtons and RecyclerViews), so the call in bind must pass them
   * in exactly this order. Swapping two arguments of the same type would still compile but would
   * wire the wrong view to a field.
   */
  private ActivityDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull MaterialButton addConversation, @NonNull TextView addedCount,
      @NonNull MaterialButton backBtn, @NonNull BottomNavigationView bottomNavigation,
      @NonNull RecyclerView castView, @NonNull LinearLayout con,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView conversationHeaderText,
      @NonNull RecyclerView conversationView, @NonNull TextView directorTxt,
      @NonNull LinearProgressIndicator enjoyedPBar, @NonNull TextView enjoyedPercentages,
      @NonNull MaterialButton expandConversation, @NonNull MaterialButton expandedProviderList,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView genreView,
      @NonNull FrameLayout layout, @NonNull MaterialButton likeBtn,
      @NonNull LinearLayout loadMoreLayout, @NonNull LinearProgressIndicator lovedItPBar,
      @NonNull TextView lovedItPercentage, @NonNull MaterialCardView materialCardView3,
      @NonNull MaterialCardView materialCardView4, @NonNull LinearProgressIndicator mixedPBar,
      @NonNull TextView mixedPercentages, @NonNull RecyclerView moreView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView overviewTxt,
      @NonNull Chip playTrailer, @NonNull ImageView poster,
      @NonNull MaterialCardView providerCard, @NonNull RecyclerView providerList,
      @NonNull TextView ratingTxt, @NonNull TextView releasedDate,
      @NonNull TextView releasedDate2, @NonNull Chip runtimeTxt,
      @NonNull MaterialButton seenBtn, @NonNull MaterialButton shareBtn,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView status,
      @NonNull TextView title, @NonNull FrameLayout toolbar, @NonNull ViewPager2 viewPager2,
      @NonNull ImageView watchImg, @NonNull ImageView watchProvider,
      @NonNull LinearLayout watchedByLayout, @NonNull TextView watchedByTxt,
      @NonNull TextView watchedCount, @NonNull MaterialButton watchlistBtn,
      @NonNull TextView writerTxt, @NonNull Chip yearTxt) {
    // Plain assignments with no checks. The non-null guarantee on every field depends entirely on
    // bind having rejected any missing view first.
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
    this.seenBtn = seenBtn;
    this.shareBtn = shareBtn;
    this.shimmerViewContainer = shimmerViewContainer;
    this.status = status;
    this.title = title;
    this.toolbar = toolbar;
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
   * Implements the ViewBinding contract. It returns the same object that was passed to bind,
   * already cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach step. LayoutInflater then ignores the
   * layout parameters declared on the XML root, because there is no parent to build them from.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the code calls
   * parent.addView without checking it. With a null parent, that call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the call returns the layout's own root
    // view rather than parent. A non-null parent is still used here to produce matching layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      // Attaches the view by hand. Because of this, bind receives the layout root itself rather
      // than the parent, and that root is what it casts to CoordinatorLayout.
      parent.addView(root);
    }
    // bind runs after the attach step. If a view is missing, the exception is thrown while the
    // inflated root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block. Any break jumps past the return to the exception code that follows the
    // block. Each lookup has to succeed before the next one runs, and only the return line ever
    // builds a binding.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById searches the descendants of rootView for this id, and the expected type
      // comes from the variable. If the view with this id belongs to an incompatible class, this
      // assignment fails with a ClassCastException rather than taking the null branch.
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

      // Uses the resource id bottom_navigation, unlike the camel-case ids around it. The id
      // constant must match the layout file exactly.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // For example, if the layout has no view with this id, the six lookups before it succeed. id
      // is left holding R.id.castView, the break fires, and the lookups after it, starting with
      // con, never run.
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

      // Uses the resource id expanded_provider_list, which is the id the layout must declare for
      // this MaterialButton.
      id = R.id.expanded_provider_list;
      MaterialButton expandedProviderList = ViewBindings.findChildViewById(rootView, id);
      if (expandedProviderList == null) {
        break missingId;
      }

      // Uses the resource id fragment_container. The view found here must be a FrameLayout or a
      // subclass of it.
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

      // Uses the resource id shimmer_view_container. The view found here must be a
      // ShimmerFrameLayout.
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

      // The final lookup. Only when this one also succeeds does control reach the constructor call
      // below instead of leaving the block.
      id = R.id.yearTxt;
      Chip yearTxt = ViewBindings.findChildViewById(rootView, id);
      if (yearTxt == null) {
        break missingId;
      }

      // The root is cast here and not earlier, so a missing child view is reported ahead of a
      // wrong root type. The arguments are positional and follow the constructor's parameter order
      // one for one.
      return new ActivityDetailBinding((CoordinatorLayout) rootView, addBtn, addConversation,
          addedCount, backBtn, bottomNavigation, castView, con, constraintLayout,
          conversationHeaderText, conversationView, directorTxt, enjoyedPBar, enjoyedPercentages,
          expandConversation, expandedProviderList, fragmentContainer, genreView, layout, likeBtn,
          loadMoreLayout, lovedItPBar, lovedItPercentage, materialCardView3, materialCardView4,
          mixedPBar, mixedPercentages, moreView, nestedScrollView, overviewTxt, playTrailer, poster,
          providerCard, providerList, ratingTxt, releasedDate, releasedDate2, runtimeTxt, seenBtn,
          shareBtn, shimmerViewContainer, status, title, toolbar, viewPager2, watchImg,
          watchProvider, watchedByLayout, watchedByTxt, watchedCount, watchlistBtn, writerTxt,
          yearTxt);
    }
    // Reached only through a break, so id holds the first lookup in this order that came back
    // null. The resource name comes back in package:type/entry form, for example
    // com.pelvevex.watchify:id/addBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and both inflate overloads. A layout that lacks any of
    // these ids therefore fails as soon as it is bound, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
