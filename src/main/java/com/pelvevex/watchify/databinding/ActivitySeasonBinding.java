/*
 * Inflates the season screen layout and turns it into a typed object whose public fields reference
 * its eleven required child views, found by id below the root. Both inflate overloads end in bind,
 * which checks every id in a fixed order and either builds the object or throws an exception
 * naming the first id it could not find. getRoot hands back the CoordinatorLayout root, which is
 * the view to attach or show.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySeasonBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as
   * CoordinatorLayout rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final RecyclerView episodeView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final TextView overviewTxt;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton shareBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * every field is therefore non-null for the object's whole lifetime.
   */
  private ActivitySeasonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton backBtn, @NonNull ConstraintLayout constraintLayout2,
      @NonNull RecyclerView episodeView, @NonNull TextView headerTitle, @NonNull MaterialButton more,
      @NonNull TextView overviewTxt, @NonNull ImageView poster, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton shareBtn, @NonNull TextView title,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout2 = constraintLayout2;
    this.episodeView = episodeView;
    this.headerTitle = headerTitle;
    this.more = more;
    this.overviewTxt = overviewTxt;
    this.poster = poster;
    this.progressBar = progressBar;
    this.shareBtn = shareBtn;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivitySeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become layout params for that parent,
    // but attachToRoot stays false because adding the view is done in the next step; the returned
    // root is therefore the inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.activity_season, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids in a fixed order, and the first one missing ends the search, so if
   * both episodeView and poster were absent, only episodeView's id would appear in the exception.
   */
  @NonNull
  public static ActivitySeasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a null check breaks out of this labelled
    // block, id still names the view that was not found.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById is generic, so the assignment casts the result to MaterialButton; a view
      // of some other class with this id would raise a ClassCastException here rather than the
      // missing-view exception.
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.episodeView;
      RecyclerView episodeView = ViewBindings.findChildViewById(rootView, id);
      if (episodeView == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.overviewTxt;
      TextView overviewTxt = ViewBindings.findChildViewById(rootView, id);
      if (overviewTxt == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      MaterialButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root to be
      // a CoordinatorLayout, otherwise a ClassCastException is thrown.
      return new ActivitySeasonBinding((CoordinatorLayout) rootView, backBtn, constraintLayout2,
          episodeView, headerTitle, more, overviewTxt, poster, progressBar, shareBtn, title,
          toolbar);
    }
    // Converts the numeric id into its resource name, so a missing toolbar, for example, gives a
    // message ending in a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
