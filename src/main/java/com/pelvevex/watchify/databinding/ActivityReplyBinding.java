/*
 * Binds five views of one layout: two buttons, two text views and an editable text field. The
 * inflate overloads turn the layout resource into a view tree and hand its root to bind. bind
 * finds each child by ID below the root in a fixed order and builds an instance only if all five
 * exist, otherwise throwing for the first one missing.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;

/**
 * Wraps R.layout.activity_reply. bind builds an instance only when every listed view is present.
 */
public final class ActivityReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final MaterialButton postBtn;

  /**
   * reply2Txt is a read-only TextView, while replyTxt below is an EditText; the two IDs are bound
   * to different classes and must not be swapped in the layout.
   */
  @NonNull
  public final TextView reply2Txt;

  @NonNull
  public final EditText replyTxt;

  @NonNull
  public final TextView username;

  private ActivityReplyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backBtn,
      @NonNull MaterialButton postBtn, @NonNull TextView reply2Txt, @NonNull EditText replyTxt,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.postBtn = postBtn;
    this.reply2Txt = reply2Txt;
    this.replyTxt = replyTxt;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach because of the false argument; parent only shapes layout params.
    // attachToParent true requires a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still set to the ID being sought, so the first gap
    // in this order is reported.
    missingId: {
      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.postBtn;
      MaterialButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.reply2Txt;
      TextView reply2Txt = ViewBindings.findChildViewById(rootView, id);
      if (reply2Txt == null) {
        break missingId;
      }

      id = R.id.replyTxt;
      EditText replyTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyTxt == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityReplyBinding((LinearLayout) rootView, backBtn, postBtn, reply2Txt,
          replyTxt, username);
    }
    // e.g. a layout with no replyTxt gives a message ending in "id/replyTxt", after backBtn,
    // postBtn and reply2Txt were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
