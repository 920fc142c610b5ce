/*
 * Gives typed fields for the item_search layout: a LinearLayout root with overview and title
 * TextViews and a poster ImageView. bind checks the three children in that order. It then exposes
 * the root twice, through getRoot and through the layout field.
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
 * Wraps R.layout.item_search. bind builds an instance only when every listed view is present.
 */
public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child; bind never looks it up, so it cannot be reported
   * missing.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView overview;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView title;

  private ItemSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView overview, @NonNull ImageView poster, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.overview = overview;
    this.poster = poster;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent by hand only when asked, so bind
    // always receives the item_search root. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the child that came back null, in the order overview, poster, title.
    missingId: {
      id = R.id.overview;
      TextView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      LinearLayout layout = (LinearLayout) rootView;

      return new ItemSearchBinding((LinearLayout) rootView, layout, overview, poster, title);
    }
    // Example: if overview and poster exist but title does not, the exception names title's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
