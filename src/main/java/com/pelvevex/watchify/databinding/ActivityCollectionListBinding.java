/*
 * Binds eight named views of a layout whose root is a CoordinatorLayout: two buttons, two text
 * views, two linear layouts, an image and a list. The inflate overloads create the view tree and
 * pass its root to bind. bind looks each view up by ID in a fixed order and stops at the first
 * miss. Only when all eight are found does the private constructor run, so the public fields of
 * any instance are never null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;

/**
 * Wraps R.layout.activity_collection_list. bind builds an instance only when every listed view is present.
 */
public final class ActivityCollectionListBinding implements ViewBinding {
  /**
   * Unlike the fields below, this is the layout's top view, exposed through getRoot rather than as
   * a public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final LinearLayout bottomSheetLayoutCollection;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final MaterialButton editBtn;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private ActivityCollectionListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton backBtn, @NonNull LinearLayout bottomSheetLayoutCollection,
      @NonNull TextView descTxt, @NonNull MaterialButton editBtn, @NonNull LinearLayout layout,
      @NonNull ImageView poster, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomSheetLayoutCollection = bottomSheetLayoutCollection;
    this.descTxt = descTxt;
    this.editBtn = editBtn;
    this.layout = layout;
    this.poster = poster;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching; parent, if given, only shapes the root's
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field-name order; if both editBtn and poster were missing, only editBtn
      // would be reported, because the break happens at the first null.
      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomSheetLayoutCollection;
      // Two distinct LinearLayout children are bound here and below, one by
      // R.id.bottomSheetLayoutCollection and one by R.id.layout; they are found separately and may
      // not be swapped.
      LinearLayout bottomSheetLayoutCollection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutCollection == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.editBtn;
      MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new ActivityCollectionListBinding((CoordinatorLayout) rootView, backBtn,
          bottomSheetLayoutCollection, descTxt, editBtn, layout, poster, recyclerView, title);
    }
    // id still holds the failed lookup's ID; e.g. a missing poster gives a message ending in
    // "id/poster".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
