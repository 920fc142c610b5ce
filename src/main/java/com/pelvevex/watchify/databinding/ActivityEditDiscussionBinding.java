/*
 * Gives typed access to the six required views of the activity_edit_discussion layout: two text
 * fields, two buttons, a progress bar and a chip. inflate creates the layout and defers to bind.
 * bind looks up each view by ID in a fixed order and either builds the binding or throws, naming
 * the first absent view.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class ActivityEditDiscussionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public view fields are assigned once by bind and are non-null in any binding that exists.
   */
  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText contentTitle;

  @NonNull
  public final MaterialButton postBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Chip titleName;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ActivityEditDiscussionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton backBtn, @NonNull EditText content, @NonNull EditText contentTitle,
      @NonNull MaterialButton postBtn, @NonNull ProgressBar progressBar,
      @NonNull Chip titleName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.content = content;
    this.contentTitle = contentTitle;
    this.postBtn = postBtn;
    this.progressBar = progressBar;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so bind works on the inflated root while a non-null
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_discussion, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDiscussionBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      EditText contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.postBtn;
      MaterialButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      // The field is spelled progressBar, but the lookup has to use the resource ID as declared,
      // progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleName;
      Chip titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a CoordinatorLayout.
      return new ActivityEditDiscussionBinding((CoordinatorLayout) rootView, backBtn, content,
          contentTitle, postBtn, progressBar, titleName);
    }
    // Because of the fixed order, if contentTitle and postBtn were both absent, only
    // contentTitle's resource name would appear here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
