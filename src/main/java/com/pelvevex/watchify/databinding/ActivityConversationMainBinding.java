/*
 * Exposes nine child views of one layout as typed public fields: two buttons, an editable text
 * field, three text views, two images and a list. The inflate overloads build the view tree and
 * hand its root to bind, which must succeed before any field can be read. bind finds each view
 * below the root by ID in a fixed order and throws at the first one missing, so partial bindings
 * are never built. Field names follow the IDs with underscores dropped and the next letter
 * capitalised.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Wraps R.layout.activity_conversation_main. bind builds an instance only when every listed view is present.
 */
public final class ActivityConversationMainBinding implements ViewBinding {
  /**
   * The top LinearLayout, returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final EditText commentTxt;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView imageHolder;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView username;

  private ActivityConversationMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backBtn, @NonNull EditText commentTxt,
      @NonNull TextView expandableText, @NonNull ImageView imageHolder, @NonNull ImageView logo,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton sendBtn, @NonNull TextView time,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.commentTxt = commentTxt;
    this.expandableText = expandableText;
    this.imageHolder = imageHolder;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.sendBtn = sendBtn;
    this.time = time;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate only uses parent for layout params; the explicit addView then
    // attaches. parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conversation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // names the view being sought.
    missingId: {
      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.commentTxt;
      // commentTxt is bound as an EditText, so the view under R.id.commentTxt must be an EditText
      // or a subclass; otherwise the assignment throws ClassCastException.
      EditText commentTxt = ViewBindings.findChildViewById(rootView, id);
      if (commentTxt == null) {
        break missingId;
      }

      // R.id.expandable_text maps to the field expandableText; the underscore form is the resource
      // ID, the camel-case form only the field name.
      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      // Likewise R.id.image_holder becomes imageHolder; renaming the ID in the layout changes this
      // constant and breaks the lookup unless both match.
      id = R.id.image_holder;
      ImageView imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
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

      // Needs a LinearLayout root; any other root type throws on this cast.
      return new ActivityConversationMainBinding((LinearLayout) rootView, backBtn, commentTxt,
          expandableText, imageHolder, logo, recyclerView, sendBtn, time, username);
    }
    // For instance, if sendBtn is absent but the five views before it exist, id is R.id.sendBtn
    // and the message ends in "id/sendBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
