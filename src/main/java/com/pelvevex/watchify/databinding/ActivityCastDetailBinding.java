/*
 * Binding for the cast detail layout. inflate inflates R.layout.activity_cast_detail and passes
 * the root to bind, which looks up every required child by id and either returns a holder of those
 * views or throws. getRoot returns the root as a FrameLayout, so the layout's root has to be one.
 * The fields are final and set only by the private constructor, so inflate and bind are the only
 * ways to get an instance.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;

/**
 * Wraps R.layout.activity_cast_detail. bind builds an instance only when every listed view is present.
 */
public final class ActivityCastDetailBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bDate;

  @NonNull
  public final TextView bio;

  @NonNull
  public final TextView bornYear;

  @NonNull
  public final TextView deathYear;

  @NonNull
  public final MaterialButton imdbButton;

  @NonNull
  public final MaterialButton instaBtn;

  @NonNull
  public final TextView knowFor;

  @NonNull
  public final NestedScrollView layout;

  @NonNull
  public final RecyclerView movieView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name2;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rating;

  @NonNull
  public final MaterialButton twitterBtn;

  /**
   * Private, so instances come only from bind, after every view has been found; none of the fields
   * is null.
   */
  private ActivityCastDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView bDate,
      @NonNull TextView bio, @NonNull TextView bornYear, @NonNull TextView deathYear,
      @NonNull MaterialButton imdbButton, @NonNull MaterialButton instaBtn,
      @NonNull TextView knowFor, @NonNull NestedScrollView layout, @NonNull RecyclerView movieView,
      @NonNull TextView name, @NonNull TextView name2, @NonNull ImageView poster,
      @NonNull ProgressBar progressBar, @NonNull TextView rating,
      @NonNull MaterialButton twitterBtn) {
    this.rootView = rootView;
    this.bDate = bDate;
    this.bio = bio;
    this.bornYear = bornYear;
    this.deathYear = deathYear;
    this.imdbButton = imdbButton;
    this.instaBtn = instaBtn;
    this.knowFor = knowFor;
    this.layout = layout;
    this.movieView = movieView;
    this.name = name;
    this.name2 = name2;
    this.poster = poster;
    this.progressBar = progressBar;
    this.rating = rating;
    this.twitterBtn = twitterBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes of the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then attaches by hand, because inflating with
    // true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_cast_detail, parent, false);
    // attachToParent needs a non-null parent; with a null one, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastDetailBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the first view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block past the constructor and on to the
    // exception below; the method returns from inside only when all lookups succeed.
    missingId: {
      id = R.id.b_date;
      // findChildViewById returns null when no child of rootView has the id; the lookups follow
      // the order of the fields.
      TextView bDate = ViewBindings.findChildViewById(rootView, id);
      if (bDate == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bornYear;
      TextView bornYear = ViewBindings.findChildViewById(rootView, id);
      if (bornYear == null) {
        break missingId;
      }

      id = R.id.deathYear;
      TextView deathYear = ViewBindings.findChildViewById(rootView, id);
      if (deathYear == null) {
        break missingId;
      }

      id = R.id.imdbButton;
      MaterialButton imdbButton = ViewBindings.findChildViewById(rootView, id);
      if (imdbButton == null) {
        break missingId;
      }

      id = R.id.instaBtn;
      MaterialButton instaBtn = ViewBindings.findChildViewById(rootView, id);
      if (instaBtn == null) {
        break missingId;
      }

      id = R.id.knowFor;
      TextView knowFor = ViewBindings.findChildViewById(rootView, id);
      if (knowFor == null) {
        break missingId;
      }

      id = R.id.layout;
      // The generic return is cast to the declared type, so a view of another class under this id
      // would throw ClassCastException.
      NestedScrollView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.movieView;
      RecyclerView movieView = ViewBindings.findChildViewById(rootView, id);
      if (movieView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.twitterBtn;
      MaterialButton twitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ActivityCastDetailBinding((FrameLayout) rootView, bDate, bio, bornYear, deathYear,
          imdbButton, instaBtn, knowFor, layout, movieView, name, name2, poster, progressBar,
          rating, twitterBtn);
    }
    // getResourceName gives the id in package:type/name form, so a missing bDate is reported as
    // com.pelvevex.watchify:id/b_date.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here and never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
