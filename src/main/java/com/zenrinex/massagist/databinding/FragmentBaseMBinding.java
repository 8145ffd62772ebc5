/*
 * Binds the fragment_base_m layout, which pairs a ConstraintLayout container with an included
 * title bar. bind finds the container first, then finds the title-bar view. It hands that view to
 * LayoutTitleBarViewMBinding.bind, so checks inside the bar are left to that nested call. The
 * result holds the container and the nested binding, and getRoot returns the ConstraintLayout
 * root.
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

public final class FragmentBaseMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clViewContainer;

  /**
   * This holds the nested binding built from the included bar, not the bar view itself.
   */
  @NonNull
  public final LayoutTitleBarViewMBinding titleBar;

  private FragmentBaseMBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBaseMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_base_m, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_view_container;
      ConstraintLayout clViewContainer = rootView.findViewById(id);
      if (clViewContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The bar is looked up as a plain View because only the nested binding needs its concrete
      // type.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs only once the bar view was found, so the nested bind never receives null.
      LayoutTitleBarViewMBinding binding_titleBar = LayoutTitleBarViewMBinding.bind(titleBar);

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentBaseMBinding((ConstraintLayout) rootView, clViewContainer, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
