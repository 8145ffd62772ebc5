/*
 * Binds item_preview_image_indicator, a ConstraintLayout root with two child views whose ids are
 * view_indicator_normal and view_indicator_selected. The inflate overloads build the tree, and
 * bind maps any such root to a holder. bind fills both fields or throws, naming the first id it
 * cannot find. The constructor is private, so every instance comes from bind with non-null fields.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class ItemPreviewImageIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewIndicatorNormal;

  @NonNull
  public final View viewIndicatorSelected;

  private ItemPreviewImageIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewIndicatorNormal, @NonNull View viewIndicatorSelected) {
    this.rootView = rootView;
    this.viewIndicatorNormal = viewIndicatorNormal;
    this.viewIndicatorSelected = viewIndicatorSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not applied and the caller attaches
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens below only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_preview_image_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewImageIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.view_indicator_normal;
      // The lookup asks only for View, so any widget class under these ids satisfies it; only
      // absence makes it fail.
      View viewIndicatorNormal = rootView.findViewById(id);
      if (viewIndicatorNormal == null) {
        break missingId;
      }
      id = R.id.view_indicator_selected;
      View viewIndicatorSelected = rootView.findViewById(id);
      if (viewIndicatorSelected == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root class throws ClassCastException
      // here.
      return new ItemPreviewImageIndicatorBinding((ConstraintLayout) rootView,
          viewIndicatorNormal, viewIndicatorSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
