/*
 * Binds R.layout.activity_base_m and exposes a container ConstraintLayout plus the title bar as
 * its own LayoutTitleBarViewMBinding, so the title bar's children are reached through a nested
 * binding. bind finds both views by ID in order and throws naming the first one missing.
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

public final class ActivityBaseMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clViewContainer;

  @NonNull
  public final LayoutTitleBarViewMBinding titleBar;

  private ActivityBaseMBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewContainer, @NonNull LayoutTitleBarViewMBinding titleBar) {
    this.rootView = rootView;
    this.clViewContainer = clViewContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; when attachToParent is true it is added by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_view_container;
      ConstraintLayout clViewContainer = rootView.findViewById(id);
      if (clViewContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only the nested binding needs its concrete type; a null
      // result breaks out before bind is ever called on it.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built only after the view is known to exist, and it is stored in
      // place of the raw view.
      LayoutTitleBarViewMBinding binding_titleBar = LayoutTitleBarViewMBinding.bind(titleBar);

      return new ActivityBaseMBinding((ConstraintLayout) rootView, clViewContainer, binding_titleBar
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
