/*
 * Gives typed access to four views of the fragment_main layout under its ConstraintLayout root.
 * inflate builds the tree and passes the root to bind. bind looks up addedCount,
 * materialCardView3, poster and watchedCount in that order and throws a NullPointerException
 * naming the first missing ID, so a constructed binding has no null field.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addedCount;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView watchedCount;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addedCount,
      @NonNull MaterialCardView materialCardView3, @NonNull ImageView poster,
      @NonNull TextView watchedCount) {
    this.rootView = rootView;
    this.addedCount = addedCount;
    this.materialCardView3 = materialCardView3;
    this.poster = poster;
    this.watchedCount = watchedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Adding the view afterwards keeps root as the inflated
    // layout root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the failed lookup. For example, a missing
    // poster leaves id equal to R.id.poster, and its resource name goes into the exception
    // message.
    missingId: {
      id = R.id.addedCount;
      TextView addedCount = ViewBindings.findChildViewById(rootView, id);
      if (addedCount == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.watchedCount;
      TextView watchedCount = ViewBindings.findChildViewById(rootView, id);
      if (watchedCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws a ClassCastException here.
      return new FragmentMainBinding((ConstraintLayout) rootView, addedCount, materialCardView3,
          poster, watchedCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
