/*
 * Gives typed fields for the compiliation_genre layout, whose root is a MaterialCardView holding a
 * title TextView. bind searches only for title, and gCardView is filled from the root itself. The
 * error path can therefore name title alone.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Wraps R.layout.compiliation_genre. bind builds an instance only when every listed view is present.
 */
public final class CompiliationGenreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView: bind assigns both from one cast of the view it was given.
   */
  @NonNull
  public final MaterialCardView gCardView;

  @NonNull
  public final TextView title;

  private CompiliationGenreBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView gCardView, @NonNull TextView title) {
    this.rootView = rootView;
    this.gCardView = gCardView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompiliationGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompiliationGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so bind casts the card itself and not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.compiliation_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompiliationGenreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root is already in hand; a root of
      // any other class throws ClassCastException at this cast.
      MaterialCardView gCardView = (MaterialCardView) rootView;

      return new CompiliationGenreBinding((MaterialCardView) rootView, gCardView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
