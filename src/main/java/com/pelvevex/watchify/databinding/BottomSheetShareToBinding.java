/*
 * Binds the bottom_sheet_share_to layout, a MaterialCardView root holding eleven required views:
 * three MaterialButtons, a ViewPager2, three Chips, an ImageView, an inner MaterialCardView, a
 * TextView and a plain View. inflate creates the tree, bind searches for each ID in a fixed order,
 * and the private constructor stores the results in public final fields. If any ID is absent, bind
 * builds nothing and throws an exception naming the first one it missed, so a binding that exists
 * has every field set.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class BottomSheetShareToBinding implements ViewBinding {
  /**
   * Outer card returned by getRoot; shareViewCard is a different MaterialCardView found by ID
   * beneath it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton collectionBtn;

  @NonNull
  public final ViewPager2 conversationView;

  @NonNull
  public final MaterialButton favBtn;

  @NonNull
  public final MaterialButton postBtn;

  @NonNull
  public final Chip runtimeTxt;

  @NonNull
  public final ImageView sharePoster;

  @NonNull
  public final MaterialCardView shareViewCard;

  @NonNull
  public final TextView title;

  /**
   * Plain View type, so any widget at R.id.view2 satisfies the lookup.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final Chip watchedTxt;

  @NonNull
  public final Chip yearTxt;

  private BottomSheetShareToBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton collectionBtn, @NonNull ViewPager2 conversationView,
      @NonNull MaterialButton favBtn, @NonNull MaterialButton postBtn, @NonNull Chip runtimeTxt,
      @NonNull ImageView sharePoster, @NonNull MaterialCardView shareViewCard,
      @NonNull TextView title, @NonNull View view2, @NonNull Chip watchedTxt,
      @NonNull Chip yearTxt) {
    this.rootView = rootView;
    this.collectionBtn = collectionBtn;
    this.conversationView = conversationView;
    this.favBtn = favBtn;
    this.postBtn = postBtn;
    this.runtimeTxt = runtimeTxt;
    this.sharePoster = sharePoster;
    this.shareViewCard = shareViewCard;
    this.title = title;
    this.view2 = view2;
    this.watchedTxt = watchedTxt;
    this.yearTxt = yearTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareToBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is the layout root
    // rather than parent; attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_share_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareToBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // IDs are checked alphabetically by field name, collectionBtn first and yearTxt last, so
      // with both conversationView and title absent only conversationView is reported.
      id = R.id.collectionBtn;
      MaterialButton collectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionBtn == null) {
        break missingId;
      }

      id = R.id.conversationView;
      ViewPager2 conversationView = ViewBindings.findChildViewById(rootView, id);
      if (conversationView == null) {
        break missingId;
      }

      id = R.id.favBtn;
      MaterialButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.postBtn;
      MaterialButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.runtimeTxt;
      Chip runtimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (runtimeTxt == null) {
        break missingId;
      }

      id = R.id.sharePoster;
      ImageView sharePoster = ViewBindings.findChildViewById(rootView, id);
      if (sharePoster == null) {
        break missingId;
      }

      id = R.id.shareViewCard;
      MaterialCardView shareViewCard = ViewBindings.findChildViewById(rootView, id);
      if (shareViewCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.watchedTxt;
      Chip watchedTxt = ViewBindings.findChildViewById(rootView, id);
      if (watchedTxt == null) {
        break missingId;
      }

      id = R.id.yearTxt;
      Chip yearTxt = ViewBindings.findChildViewById(rootView, id);
      if (yearTxt == null) {
        break missingId;
      }

      // All eleven views were found by this point; the only remaining failure is the cast, if the
      // layout's root is not a MaterialCardView.
      return new BottomSheetShareToBinding((MaterialCardView) rootView, collectionBtn,
          conversationView, favBtn, postBtn, runtimeTxt, sharePoster, shareViewCard, title, view2,
          watchedTxt, yearTxt);
    }
    // E.g. a layout without watchedTxt but with every view checked before it produces "Missing
    // required view with ID: com.pelvevex.watchify:id/watchedTxt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
