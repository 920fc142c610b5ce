/*
 * Holds references to the views of the con_image layout, rooted at a RelativeLayout. It has the
 * same views as ConDescBinding plus an image holder. Both inflate overloads delegate to bind,
 * which finds each child by ID in order and stops at the first one missing. A binding therefore
 * exists only when all twelve view fields can be filled.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;

public final class ConImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final MaterialButton cmtBtn;

  /**
   * Refers to the root itself, not to a child, because bind assigns it by casting rootView.
   */
  @NonNull
  public final RelativeLayout cmtLayout;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView imageHolder;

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

  private ConImageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull MaterialButton cmtBtn, @NonNull RelativeLayout cmtLayout,
      @NonNull TextView expandableText, @NonNull ImageView imageHolder,
      @NonNull MaterialButton likeBtn, @NonNull TextView likeTxt, @NonNull ImageView logo,
      @NonNull MaterialButton moreBtn, @NonNull MaterialButton shareBtn, @NonNull TextView time,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cmtBtn = cmtBtn;
    this.cmtLayout = cmtLayout;
    this.expandableText = expandableText;
    this.imageHolder = imageHolder;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent nor attaches, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than parent. If attachToParent is
    // true, addView then attaches that root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.con_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConImageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path knows which view was missing.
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

      // Cast instead of searched; a root of any other class causes a ClassCastException here.
      RelativeLayout cmtLayout = (RelativeLayout) rootView;

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      // The resource ID is spelled image_holder while the field is imageHolder, so renaming either
      // side must keep this line in step.
      id = R.id.image_holder;
      ImageView imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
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

      // Argument order must match the private constructor; the same rootView object is passed as
      // both root and cmtLayout.
      return new ConImageBinding((RelativeLayout) rootView, btnLayout, cmtBtn, cmtLayout,
          expandableText, imageHolder, likeBtn, likeTxt, logo, moreBtn, shareBtn, time, username);
    }
    // Only reached by a break. For instance, if image_holder is missing, btnLayout, cmtBtn and
    // expandableText were found, id still equals R.id.image_holder, and getResourceName turns it
    // into the full name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
