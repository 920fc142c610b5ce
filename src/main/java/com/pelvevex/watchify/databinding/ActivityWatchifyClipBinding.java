/*
 * Gives typed access to the activity_watchify_clip layout: a FrameLayout root and the one
 * ViewPager2 under it. Both inflate overloads hand the inflated root to bind. bind returns a
 * binding only if clipsViewPager is found.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvevex.watchify.R;

/**
 * Wraps R.layout.activity_watchify_clip. bind builds an instance only when every listed view is present.
 */
public final class ActivityWatchifyClipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 clipsViewPager;

  private ActivityWatchifyClipBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 clipsViewPager) {
    this.rootView = rootView;
    this.clipsViewPager = clipsViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchifyClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchifyClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so that bind receives this layout's root even when a
    // parent is attached; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_watchify_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchifyClipBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only ever report clipsViewPager; a root that is not
    // a FrameLayout fails at the cast instead.
    missingId: {
      id = R.id.clipsViewPager;
      ViewPager2 clipsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (clipsViewPager == null) {
        break missingId;
      }

      return new ActivityWatchifyClipBinding((FrameLayout) rootView, clipsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
