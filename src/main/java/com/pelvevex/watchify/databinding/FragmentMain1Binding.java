/*
 * Binds the fragment_main_1 layout, rooted in a FrameLayout, to typed fields. These include three
 * circular progress indicators with their percentage labels, several count labels, a title, an
 * overview text and three poster images. inflate creates the tree and delegates to bind. bind
 * checks the required ids one after another and either returns a complete binding or throws
 * NullPointerException naming the first id it could not find. An instance holds nothing beyond
 * these final references.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentMain1Binding implements ViewBinding {
  /**
   * The top of the tree. It is a different object from the layout field, which is a FrameLayout
   * found by id beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addedCount;

  @NonNull
  public final CircularProgressIndicator enjoyedPBar;

  @NonNull
  public final TextView enjoyedPercentages;

  /**
   * Looked up in bind by R.id.layout among the root's descendants, not taken from the root itself.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final MaterialButton likeBtn;

  @NonNull
  public final CircularProgressIndicator lovedItPBar;

  @NonNull
  public final TextView lovedItPercentage;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final CircularProgressIndicator mixedPBar;

  @NonNull
  public final TextView mixedPercentages;

  @NonNull
  public final TextView overviewTxt;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView poster1;

  /**
   * Bound to the id poster_2, whereas poster1 uses an id with no underscore.
   */
  @NonNull
  public final ImageView poster2;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView watchedCount;

  /**
   * Only bind calls this, after every view has been found.
   */
  private FragmentMain1Binding(@NonNull FrameLayout rootView, @NonNull TextView addedCount,
      @NonNull CircularProgressIndicator enjoyedPBar, @NonNull TextView enjoyedPercentages,
      @NonNull FrameLayout layout, @NonNull MaterialButton likeBtn,
      @NonNull CircularProgressIndicator lovedItPBar, @NonNull TextView lovedItPercentage,
      @NonNull MaterialCardView materialCardView2, @NonNull MaterialCardView materialCardView3,
      @NonNull MaterialCardView materialCardView5, @NonNull CircularProgressIndicator mixedPBar,
      @NonNull TextView mixedPercentages, @NonNull TextView overviewTxt, @NonNull ImageView poster,
      @NonNull ImageView poster1, @NonNull ImageView poster2, @NonNull TextView shareCount,
      @NonNull TextView title, @NonNull TextView watchedCount) {
    this.rootView = rootView;
    this.addedCount = addedCount;
    this.enjoyedPBar = enjoyedPBar;
    this.enjoyedPercentages = enjoyedPercentages;
    this.layout = layout;
    this.likeBtn = likeBtn;
    this.lovedItPBar = lovedItPBar;
    this.lovedItPercentage = lovedItPercentage;
    this.materialCardView2 = materialCardView2;
    this.materialCardView3 = materialCardView3;
    this.materialCardView5 = materialCardView5;
    this.mixedPBar = mixedPBar;
    this.mixedPercentages = mixedPercentages;
    this.overviewTxt = overviewTxt;
    this.poster = poster;
    this.poster1 = poster1;
    this.poster2 = poster2;
    this.shareCount = shareCount;
    this.title = title;
    this.watchedCount = watchedCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_main_1, parent, false);
    if (attachToParent) {
      // Attaching is done by hand and requires a non-null parent; a null parent with true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first null breaks out with id naming that view. For
    // example, if addedCount is found but enjoyedPBar is not, id holds R.id.enjoyedPBar and the
    // remaining seventeen lookups never run.
    missingId: {
      id = R.id.addedCount;
      TextView addedCount = ViewBindings.findChildViewById(rootView, id);
      if (addedCount == null) {
        break missingId;
      }

      id = R.id.enjoyedPBar;
      CircularProgressIndicator enjoyedPBar = ViewBindings.findChildViewById(rootView, id);
      if (enjoyedPBar == null) {
        break missingId;
      }

      id = R.id.enjoyedPercentages;
      TextView enjoyedPercentages = ViewBindings.findChildViewById(rootView, id);
      if (enjoyedPercentages == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      MaterialButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.lovedItPBar;
      CircularProgressIndicator lovedItPBar = ViewBindings.findChildViewById(rootView, id);
      if (lovedItPBar == null) {
        break missingId;
      }

      id = R.id.lovedItPercentage;
      TextView lovedItPercentage = ViewBindings.findChildViewById(rootView, id);
      if (lovedItPercentage == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.mixedPBar;
      CircularProgressIndicator mixedPBar = ViewBindings.findChildViewById(rootView, id);
      if (mixedPBar == null) {
        break missingId;
      }

      id = R.id.mixedPercentages;
      TextView mixedPercentages = ViewBindings.findChildViewById(rootView, id);
      if (mixedPercentages == null) {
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

      id = R.id.poster1;
      ImageView poster1 = ViewBindings.findChildViewById(rootView, id);
      if (poster1 == null) {
        break missingId;
      }

      // The lookup uses poster_2 while the local variable and field are called poster2, so a
      // rename must change the id, not the field name.
      id = R.id.poster_2;
      ImageView poster2 = ViewBindings.findChildViewById(rootView, id);
      if (poster2 == null) {
        break missingId;
      }

      id = R.id.shareCount;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchedCount;
      TextView watchedCount = ViewBindings.findChildViewById(rootView, id);
      if (watchedCount == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentMain1Binding((FrameLayout) rootView, addedCount, enjoyedPBar,
          enjoyedPercentages, layout, likeBtn, lovedItPBar, lovedItPercentage, materialCardView2,
          materialCardView3, materialCardView5, mixedPBar, mixedPercentages, overviewTxt, poster,
          poster1, poster2, shareCount, title, watchedCount);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type whether bind or
    // inflate was called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
