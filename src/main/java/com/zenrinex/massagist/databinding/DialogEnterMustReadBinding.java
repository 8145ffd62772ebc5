/*
 * Binds the dialog_enter_must_read layout, giving typed final fields for a confirm button, a close
 * image, a divider view, a ListenerBottomRecyclerView and a title. Either inflate path builds the
 * root and calls bind. bind finds the five children by ID and creates the instance only once each
 * is present.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.ListenerBottomRecyclerView;

public final class DialogEnterMustReadBinding implements ViewBinding {
  /**
   * getRoot returns this view. The cast in bind demands a ConstraintLayout root, otherwise
   * ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final ListenerBottomRecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogEnterMustReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bntConfirm, @NonNull AppCompatImageView ivClose, @NonNull View line,
      @NonNull ListenerBottomRecyclerView rvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.ivClose = ivClose;
    this.line = line;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterMustReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation applies no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterMustReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decoupled from inflation and done only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_must_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterMustReadBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break reports the first missing view in this
    // order. The assignment from findViewById also casts, so a view of another class at rv_content
    // throws ClassCastException rather than reaching the null check.
    missingId: {
      id = R.id.bnt_confirm;
      AppCompatButton bntConfirm = rootView.findViewById(id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_content;
      ListenerBottomRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEnterMustReadBinding((ConstraintLayout) rootView, bntConfirm, ivClose, line,
          rvContent, tvTitle);
    }
    // Converts the failing ID to its full resource name and throws NullPointerException; no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
