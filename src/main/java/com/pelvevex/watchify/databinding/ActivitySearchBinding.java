/*
 * Gives typed fields for the activity_search layout's root LinearLayout and four views inside it.
 * Both inflate overloads end in bind. bind finds each view by id in a fixed order. It either
 * returns an instance holding all of them or throws, naming the first id it could not find.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * Wraps R.layout.activity_search. bind builds an instance only when every listed view is present.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recentSearch;

  @NonNull
  public final RecyclerView recentSearchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchEditText;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout recentSearch,
      @NonNull RecyclerView recentSearchView, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchEditText) {
    this.rootView = rootView;
    this.recentSearch = recentSearch;
    this.recentSearchView = recentSearchView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand afterwards. A given parent still
    // supplies layout params, and bind gets the inflated root rather than the parent that an
    // attaching inflate returns. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the id that came back null;
    // lookups stop at the first miss, so only one absent view is reported.
    missingId: {
      id = R.id.recentSearch;
      LinearLayout recentSearch = ViewBindings.findChildViewById(rootView, id);
      if (recentSearch == null) {
        break missingId;
      }

      id = R.id.recentSearchView;
      RecyclerView recentSearchView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, recentSearch, recentSearchView,
          recyclerView, searchEditText);
    }
    // Example: with recentSearch present and recentSearchView absent, id still holds
    // R.id.recentSearchView, and the message ends with that id's full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
