/*
 * Gives typed fields for the recent_tracking_list layout: a LinearLayout root with three TextViews
 * (date, seText, title) and a poster ImageView. Either inflate overload passes the root to bind.
 * bind looks the four up in the order date, poster, seText, title and throws on the first that is
 * absent.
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

/**
 * Wraps R.layout.recent_tracking_list. bind builds an instance only when every listed view is present.
 */
public final class RecentTrackingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView seText;

  @NonNull
  public final TextView title;

  /**
   * Only bind constructs instances, and only after four successful lookups, so every public field
   * is non-null.
   */
  private RecentTrackingListBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView poster, @NonNull TextView seText, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.poster = poster;
    this.seText = seText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added afterwards, so that bind gets this layout's root, not
    // the parent, while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.recent_tracking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTrackingListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; a break carries the failing id to the error path below.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.seText;
      TextView seText = ViewBindings.findChildViewById(rootView, id);
      if (seText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RecentTrackingListBinding((LinearLayout) rootView, date, poster, seText, title);
    }
    // Example: with date and poster present but seText absent, id is R.id.seText and the message
    // names seText, whatever the state of title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
