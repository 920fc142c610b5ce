/*
 * Binds nine views of one layout, including two ViewPager2 pagers, an image, two text views and a
 * button. The inflate overloads produce the view tree and pass its root to bind. bind looks up
 * seven children by ID and throws at the first one missing. The eighth, background, is not looked
 * up: it is the root itself, so it and rootView are one object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;

/**
 * Wraps R.layout.activity_main_tracking. bind builds an instance only when every listed view is present.
 */
public final class ActivityMainTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backDrop;

  /**
   * Same object as rootView, because the layout's root carries this ID and bind assigns it
   * directly.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ViewPager2 episodeViewPager;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView overviewTxt;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final ViewPager2 seasonViewPager;

  @NonNull
  public final TextView title;

  private ActivityMainTrackingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backDrop,
      @NonNull LinearLayout background, @NonNull ViewPager2 episodeViewPager,
      @NonNull LinearLayout layoutMain, @NonNull TextView overviewTxt,
      @NonNull MaterialButton saveBtn, @NonNull ViewPager2 seasonViewPager,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backDrop = backDrop;
    this.background = background;
    this.episodeViewPager = episodeViewPager;
    this.layoutMain = layoutMain;
    this.overviewTxt = overviewTxt;
    this.saveBtn = saveBtn;
    this.seasonViewPager = seasonViewPager;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root; parent only shapes its layout params. A
    // true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_main_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Only seven IDs are checked here; background cannot be missing, since it is taken from the
    // root.
    missingId: {
      id = R.id.backDrop;
      // findChildViewById searches below the root and never matches the root itself, which is why
      // background is not fetched this way.
      ImageView backDrop = ViewBindings.findChildViewById(rootView, id);
      if (backDrop == null) {
        break missingId;
      }

      id = R.id.episodeViewPager;
      ViewPager2 episodeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (episodeViewPager == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.overviewTxt;
      TextView overviewTxt = ViewBindings.findChildViewById(rootView, id);
      if (overviewTxt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.seasonViewPager;
      ViewPager2 seasonViewPager = ViewBindings.findChildViewById(rootView, id);
      if (seasonViewPager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is reused as background instead of searched for; the same cast is repeated for
      // rootView in the constructor call.
      LinearLayout background = (LinearLayout) rootView;

      // A non-LinearLayout root throws ClassCastException at the cast above before this runs.
      return new ActivityMainTrackingBinding((LinearLayout) rootView, backDrop, background,
          episodeViewPager, layoutMain, overviewTxt, saveBtn, seasonViewPager, title);
    }
    // e.g. if seasonViewPager is missing, id is R.id.seasonViewPager and the message ends in
    // "id/seasonViewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
