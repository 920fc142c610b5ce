/*
 * Binds the detail_shimmer layout, whose LinearLayout root holds a nested scroll view, three
 * progress indicators each paired with a percentage text, two count texts, a card, and three views
 * kept at the plain View type. Both inflate overloads delegate to bind. bind looks up all thirteen
 * children by ID in a fixed order and throws for the first one missing. A constructed binding
 * therefore always has every field non-null.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DetailShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addedCount;

  @NonNull
  public final LinearProgressIndicator enjoyedPBar;

  @NonNull
  public final TextView enjoyedPercentages;

  @NonNull
  public final LinearProgressIndicator lovedItPBar;

  @NonNull
  public final TextView lovedItPercentage;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final LinearProgressIndicator mixedPBar;

  @NonNull
  public final TextView mixedPercentages;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as plain View, so any widget class carrying this ID is accepted.
   */
  @NonNull
  public final View poster;

  @NonNull
  public final View providerDivider;

  @NonNull
  public final View seenBtn;

  @NonNull
  public final TextView watchedCount;

  private DetailShimmerBinding(@NonNull LinearLayout rootView, @NonNull TextView addedCount,
      @NonNull LinearProgressIndicator enjoyedPBar, @NonNull TextView enjoyedPercentages,
      @NonNull LinearProgressIndicator lovedItPBar, @NonNull TextView lovedItPercentage,
      @NonNull MaterialCardView materialCardView4, @NonNull LinearProgressIndicator mixedPBar,
      @NonNull TextView mixedPercentages, @NonNull NestedScrollView nestedScrollView,
      @NonNull View poster, @NonNull View providerDivider, @NonNull View seenBtn,
      @NonNull TextView watchedCount) {
    this.rootView = rootView;
    this.addedCount = addedCount;
    this.enjoyedPBar = enjoyedPBar;
    this.enjoyedPercentages = enjoyedPercentages;
    this.lovedItPBar = lovedItPBar;
    this.lovedItPercentage = lovedItPercentage;
    this.materialCardView4 = materialCardView4;
    this.mixedPBar = mixedPBar;
    this.mixedPercentages = mixedPercentages;
    this.nestedScrollView = nestedScrollView;
    this.poster = poster;
    this.providerDivider = providerDivider;
    this.seenBtn = seenBtn;
    this.watchedCount = watchedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. The manual
    // addView that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailShimmerBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the failing ID survives the break into the error path.
    int id;
    missingId: {
      id = R.id.addedCount;
      TextView addedCount = ViewBindings.findChildViewById(rootView, id);
      if (addedCount == null) {
        break missingId;
      }

      id = R.id.enjoyedPBar;
      // The lookup's result type is inferred from this variable. If a view with this ID exists but
      // is not a LinearProgressIndicator, the assignment throws ClassCastException rather than
      // returning null.
      LinearProgressIndicator enjoyedPBar = ViewBindings.findChildViewById(rootView, id);
      if (enjoyedPBar == null) {
        break missingId;
      }

      id = R.id.enjoyedPercentages;
      TextView enjoyedPercentages = ViewBindings.findChildViewById(rootView, id);
      if (enjoyedPercentages == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.poster;
      // Because the target type is View, this lookup can only fail by the ID being absent, never
      // by a class mismatch.
      View poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.providerDivider;
      View providerDivider = ViewBindings.findChildViewById(rootView, id);
      if (providerDivider == null) {
        break missingId;
      }

      id = R.id.seenBtn;
      View seenBtn = ViewBindings.findChildViewById(rootView, id);
      if (seenBtn == null) {
        break missingId;
      }

      id = R.id.watchedCount;
      TextView watchedCount = ViewBindings.findChildViewById(rootView, id);
      if (watchedCount == null) {
        break missingId;
      }

      // Every argument must line up with the constructor's parameter order. The root cast throws
      // if the root is not a LinearLayout.
      return new DetailShimmerBinding((LinearLayout) rootView, addedCount, enjoyedPBar,
          enjoyedPercentages, lovedItPBar, lovedItPercentage, materialCardView4, mixedPBar,
          mixedPercentages, nestedScrollView, poster, providerDivider, seenBtn, watchedCount);
    }
    // Reached only through a break. If, say, mixedPBar is absent, the six earlier lookups succeed,
    // id stays at R.id.mixedPBar, and its full resource name is appended to the message. Later
    // views are not checked, so only one missing ID is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
