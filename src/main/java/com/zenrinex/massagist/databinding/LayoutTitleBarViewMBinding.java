/*
 * Binds layout_title_bar_view_m, whose root is itself a Toolbar holding two image views and four
 * text views. The inflate overloads build the tree, and bind resolves the six children by id in a
 * fixed order. bind uses the root object both as the root and as the toolBar field. A missing
 * child makes bind throw NullPointerException with that id's resource name; otherwise the returned
 * holder has every field set.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class LayoutTitleBarViewMBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRightImage;

  /**
   * Holds the same object as the root returned by getRoot; it is taken from the root, not found by
   * id.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatTextView tvRightButton;

  @NonNull
  public final AppCompatTextView tvRightText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutTitleBarViewMBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivRightImage, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView tvLeftTitle, @NonNull AppCompatTextView tvRightButton,
      @NonNull AppCompatTextView tvRightText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRightImage = ivRightImage;
    this.toolBar = toolBar;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightButton = tvRightButton;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarViewMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarViewMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_bar_view_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarViewMBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_right_image;
      AppCompatImageView ivRightImage = rootView.findViewById(id);
      if (ivRightImage == null) {
        break missingId;
      }

      // The root is the toolbar, so no id lookup or null check is made. If the root is not a
      // Toolbar, this cast throws ClassCastException, but only after iv_back and iv_right_image
      // were found.
      Toolbar toolBar = (Toolbar) rootView;

      // From here the text views are checked in order, so a layout missing both tv_left_title and
      // tv_title reports tv_left_title.
      id = R.id.tv_left_title;
      AppCompatTextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }
      id = R.id.tv_right_button;
      AppCompatTextView tvRightButton = rootView.findViewById(id);
      if (tvRightButton == null) {
        break missingId;
      }
      id = R.id.tv_right_text;
      AppCompatTextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }
      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView and toolBar fields end up pointing at one
      // object.
      return new LayoutTitleBarViewMBinding((Toolbar) rootView, ivBack, ivRightImage, toolBar,
          tvLeftTitle, tvRightButton, tvRightText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
