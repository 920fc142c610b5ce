/*
 * Holds the three child views of one collection screen layout: an add button, a card and a list.
 * The inflate overloads build the view tree from the layout resource and pass its root to bind.
 * bind finds each child by ID beneath the root and passes them to the private constructor, or
 * throws naming the first one it cannot find.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Wraps R.layout.activity_collection. bind builds an instance only when every listed view is present.
 */
public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final MaterialCardView collectionCard;

  @NonNull
  public final RecyclerView collectionView;

  private ActivityCollectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull MaterialCardView collectionCard, @NonNull RecyclerView collectionView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.collectionCard = collectionCard;
    this.collectionView = collectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root with no layout params from any container is returned; the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the root only borrows layout params from parent; attaching
    // happens below. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so the code after the block reports the
    // view that broke the chain.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // a view with the right ID but a different class throws ClassCastException on assignment.
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.collectionCard;
      MaterialCardView collectionCard = ViewBindings.findChildViewById(rootView, id);
      if (collectionCard == null) {
        break missingId;
      }

      id = R.id.collectionView;
      RecyclerView collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      // Needs a LinearLayout root; anything else fails this cast.
      return new ActivityCollectionBinding((LinearLayout) rootView, addBtn, collectionCard,
          collectionView);
    }
    // getResourceName turns the int ID into a readable "package:type/entry" string, e.g. ending in
    // "id/collectionCard" when that card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
