/*
 * Holds direct references to the views of the activity_edit_collection layout so callers can reach
 * them without their own lookups. Either inflate overload inflates that layout and hands the root
 * to bind. bind finds thirteen required views by ID, stops at the first absent one, and otherwise
 * builds the binding through the private constructor. All fields are final and assigned once, so a
 * binding reflects one inflated view tree; inflating again yields a new, separate instance.
 */
package com.pelvevex.watchify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevex.watchify.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEditCollectionBinding implements ViewBinding {
  /**
   * Root of the tree this binding was made from. It is kept private, exposed only through getRoot,
   * and typed as CoordinatorLayout because bind casts to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is set once by bind from a lookup that succeeded, so none of them is
   * null once a binding exists.
   */
  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final MaterialButton createBtn;

  @NonNull
  public final TextInputLayout descInputLayout;

  @NonNull
  public final TextInputEditText descTxt;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final MaterialButton inviteBtn;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final MaterialSwitch switchCollection;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText titleTxt;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private ActivityEditCollectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton clear, @NonNull MaterialButton closeBtn,
      @NonNull MaterialButton createBtn, @NonNull TextInputLayout descInputLayout,
      @NonNull TextInputEditText descTxt, @NonNull RecyclerView friendList,
      @NonNull MaterialButton inviteBtn, @NonNull MaterialCardView searchCard,
      @NonNull TextInputEditText searchEditText, @NonNull MaterialSwitch switchCollection,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText titleTxt,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.clear = clear;
    this.closeBtn = closeBtn;
    this.createBtn = createBtn;
    this.descInputLayout = descInputLayout;
    this.descTxt = descTxt;
    this.friendList = friendList;
    this.inviteBtn = inviteBtn;
    this.searchCard = searchCard;
    this.searchEditText = searchEditText;
    this.switchCollection = switchCollection;
    this.textInputLayout = textInputLayout;
    this.titleTxt = titleTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object on every call: the view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityEditCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout parameters supplied by
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself for bind. A
    // non-null parent still lends its layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_edit_collection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCollectionBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for. It is assigned before each lookup so that, after a break,
    // it names the view that was not found.
    int id;
    // A break out of this labeled block skips the constructor and reaches the error path; the only
    // normal way out is the return at its end.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first is reported.
      // For example, with clear present and closeBtn absent, id holds R.id.closeBtn at the break.
      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.createBtn;
      MaterialButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.descInputLayout;
      TextInputLayout descInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descInputLayout == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextInputEditText descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.friendList;
      RecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
      if (friendList == null) {
        break missingId;
      }

      id = R.id.inviteBtn;
      MaterialButton inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.switchCollection;
      MaterialSwitch switchCollection = ViewBindings.findChildViewById(rootView, id);
      if (switchCollection == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextInputEditText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the given root is
      // not a CoordinatorLayout.
      return new ActivityEditCollectionBinding((CoordinatorLayout) rootView, clear, closeBtn,
          createBtn, descInputLayout, descTxt, friendList, inviteBtn, searchCard, searchEditText,
          switchCollection, textInputLayout, titleTxt, toolbar);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
