/*
 * Holds direct references to the views of the con_desc layout, whose root is a MaterialCardView.
 * Callers either inflate the layout through an inflate overload or pass an existing root to bind,
 * and both paths end in bind. bind looks up each required child by ID in a fixed order and hands
 * them all to the private constructor. Since bind throws before the constructor when any child is
 * absent, every instance has all eleven view fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ConDescBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final MaterialButton cmtBtn;

  /**
   * Not searched for in bind but set to the root itself, so it is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final MaterialCardView cmtLayout;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final MaterialButton likeBtn;

  @NonNull
  public final TextView likeTxt;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton moreBtn;

  @NonNull
  public final MaterialButton shareBtn;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView username;

  private ConDescBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout btnLayout,
      @NonNull MaterialButton cmtBtn, @NonNull MaterialCardView cmtLayout,
      @NonNull TextView expandableText, @NonNull MaterialButton likeBtn, @NonNull TextView likeTxt,
      @NonNull ImageView logo, @NonNull MaterialButton moreBtn, @NonNull MaterialButton shareBtn,
      @NonNull TextView time, @NonNull TextView username) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cmtBtn = cmtBtn;
    this.cmtLayout = cmtLayout;
    this.expandableText = expandableText;
    this.likeBtn = likeBtn;
    this.likeTxt = likeTxt;
    this.logo = logo;
    this.moreBtn = moreBtn;
    this.shareBtn = shareBtn;
    this.time = time;
    this.username = username;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which
    // bind needs. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.con_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConDescBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cmtBtn;
      MaterialButton cmtBtn = ViewBindings.findChildViewById(rootView, id);
      if (cmtBtn == null) {
        break missingId;
      }

      // Taken from rootView itself instead of looked up; throws ClassCastException if the root is
      // not a MaterialCardView.
      MaterialCardView cmtLayout = (MaterialCardView) rootView;

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      MaterialButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.likeTxt;
      TextView likeTxt = ViewBindings.findChildViewById(rootView, id);
      if (likeTxt == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      MaterialButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      MaterialButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; rootView fills both the root and
      // cmtLayout slots.
      return new ConDescBinding((MaterialCardView) rootView, btnLayout, cmtBtn, cmtLayout,
          expandableText, likeBtn, likeTxt, logo, moreBtn, shareBtn, time, username);
    }
    // Reached only through a break. For example, if likeBtn is absent, the btnLayout, cmtBtn and
    // expandableText checks pass, id is left at R.id.likeBtn, and the message carries that ID's
    // full resource name. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
