/*
 * Holds typed references to the views of the fragment_main_2 layout, whose root is a FrameLayout.
 * A caller gets an instance from inflate, which builds the view tree and hands its root to bind,
 * or calls bind directly on a root that is already inflated. bind resolves all fifteen child views
 * by ID and throws a NullPointerException naming the first one it cannot find. Because the
 * constructor is private and only bind calls it, no public field of a returned binding is ever
 * null.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentMain2Binding implements ViewBinding {
  /**
   * The root passed to bind. It is kept private and reached only through getRoot, so callers
   * always get the outermost view of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addedCount;

  @NonNull
  public final CircularProgressIndicator enjoyedPBar;

  @NonNull
  public final TextView enjoyedPercentages;

  /**
   * This FrameLayout is found below the root by the ID layout. It is a different view from
   * rootView, which is the root itself.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final MaterialButton likeBtn;

  @NonNull
  public final CircularProgressIndicator lovedItPBar;

  @NonNull
  public final TextView lovedItPercentage;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final CircularProgressIndicator mixedPBar;

  @NonNull
  public final TextView mixedPercentages;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView poster1;

  /**
   * Looked up under the ID poster_2, not poster2. When renaming, search the layout for the
   * underscored name.
   */
  @NonNull
  public final ImageView poster2;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView watchedCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument here
   * is non-null.
   */
  private FragmentMain2Binding(@NonNull FrameLayout rootView, @NonNull TextView addedCount,
      @NonNull CircularProgressIndicator enjoyedPBar, @NonNull TextView enjoyedPercentages,
      @NonNull FrameLayout layout, @NonNull MaterialButton likeBtn,
      @NonNull CircularProgressIndicator lovedItPBar, @NonNull TextView lovedItPercentage,
      @NonNull MaterialCardView materialCardView3,
      @NonNull CircularProgressIndicator mixedPBar, @NonNull TextView mixedPercentages,
      @NonNull ImageView poster, @NonNull ImageView poster1, @NonNull ImageView poster2,
      @NonNull TextView shareCount, @NonNull TextView watchedCount) {
    this.rootView = rootView;
    this.addedCount = addedCount;
    this.enjoyedPBar = enjoyedPBar;
    this.enjoyedPercentages = enjoyedPercentages;
    this.layout = layout;
    this.likeBtn = likeBtn;
    this.lovedItPBar = lovedItPBar;
    this.lovedItPercentage = lovedItPercentage;
    this.materialCardView3 = materialCardView3;
    this.mixedPBar = mixedPBar;
    this.mixedPercentages = mixedPercentages;
    this.poster = poster;
    this.poster1 = poster1;
    this.poster2 = poster2;
    this.shareCount = shareCount;
    this.watchedCount = watchedCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is always
    // left to the addView below, because inflating with attach true would return the parent, and
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_main_2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Lookups run in this fixed order and stop at the first miss. When several views are absent,
    // only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.addedCount;
      TextView addedCount = ViewBindings.findChildViewById(rootView, id);
      if (addedCount == null) {
        break missingId;
      }

      id = R.id.enjoyedPBar;
      CircularProgressIndicator enjoyedPBar = ViewBindings.findChildViewById(rootView, id);
      if (enjoyedPBar == null) {
        break missingId;
      }

      id = R.id.enjoyedPercentages;
      TextView enjoyedPercentages = ViewBindings.findChildViewById(rootView, id);
      if (enjoyedPercentages == null) {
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

      id = R.id.lovedItPBar;
      CircularProgressIndicator lovedItPBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.mixedPBar;
      CircularProgressIndicator mixedPBar = ViewBindings.findChildViewById(rootView, id);
      if (mixedPBar == null) {
        break missingId;
      }

      id = R.id.mixedPercentages;
      TextView mixedPercentages = ViewBindings.findChildViewById(rootView, id);
      if (mixedPercentages == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster1;
      ImageView poster1 = ViewBindings.findChildViewById(rootView, id);
      if (poster1 == null) {
        break missingId;
      }

      id = R.id.poster_2;
      ImageView poster2 = ViewBindings.findChildViewById(rootView, id);
      if (poster2 == null) {
        break missingId;
      }

      id = R.id.shareCount;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.watchedCount;
      TextView watchedCount = ViewBindings.findChildViewById(rootView, id);
      if (watchedCount == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type throws a
      // ClassCastException here, even after every child was found.
      return new FragmentMain2Binding((FrameLayout) rootView, addedCount, enjoyedPBar,
          enjoyedPercentages, layout, likeBtn, lovedItPBar, lovedItPercentage, materialCardView3,
          mixedPBar, mixedPercentages, poster, poster1, poster2, shareCount, watchedCount);
    }
    // Reached only by a break. getResourceName gives the full resource name, so a missing
    // enjoyedPBar produces the app package followed by :id/enjoyedPBar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
