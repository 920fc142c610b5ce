/*
 * Wraps the content_sign_out layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. Both inflate overloads lead to bind, which just checks and casts that
 * root.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvevex.watchify.R;

public final class ContentSignOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentSignOutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root; attaching is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSignOutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so null is checked here. With no children to find, the
    // only other failure is the cast below, which throws for a root that is not a
    // ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentSignOutBinding((ConstraintLayout) rootView);
  }
}
