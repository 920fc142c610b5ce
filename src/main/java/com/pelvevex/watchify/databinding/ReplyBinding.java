/*
 * Gives typed fields for the reply layout: a LinearLayout root holding a like button, an
 * ImageView, a RecyclerView and five TextViews. bind looks up those eight children one by one,
 * stopping at the first missing one. It then stores the root both as the private root and as the
 * public cmtLayout field. Both inflate overloads end in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;

/**
 * Wraps R.layout.reply. bind builds an instance only when every listed view is present.
 */
public final class ReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup, so it is never the
   * view reported missing.
   */
  @NonNull
  public final LinearLayout cmtLayout;

  @NonNull
  public final MaterialButton likeBtn;

  @NonNull
  public final TextView likeTxt;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView rView;

  @NonNull
  public final TextView replyTxt;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView username;

  private ReplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cmtLayout,
      @NonNull MaterialButton likeBtn, @NonNull TextView likeTxt, @NonNull ImageView logo,
      @NonNull RecyclerView rView, @NonNull TextView replyTxt, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView username) {
    this.rootView = rootView;
    this.cmtLayout = cmtLayout;
    this.likeBtn = likeBtn;
    this.likeTxt = likeTxt;
    this.logo = logo;
    this.rView = rView;
    this.replyTxt = replyTxt;
    this.time = time;
    this.title = title;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, with addView below doing the attaching. An attaching inflate
    // returns the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: likeBtn, likeTxt, logo, rView, replyTxt, time, title, username; id names
    // the current one so a break can report it.
    missingId: {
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

      id = R.id.rView;
      RecyclerView rView = ViewBindings.findChildViewById(rootView, id);
      if (rView == null) {
        break missingId;
      }

      id = R.id.replyTxt;
      TextView replyTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyTxt == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast also fixes the root's type, and a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout cmtLayout = (LinearLayout) rootView;

      return new ReplyBinding((LinearLayout) rootView, cmtLayout, likeBtn, likeTxt, logo, rView,
          replyTxt, time, title, username);
    }
    // Example: if likeBtn and likeTxt are found but logo is not, id still holds R.id.logo and the
    // message names logo, while rView and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
