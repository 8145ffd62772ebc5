/*
 * Wraps the dialog_cancel_contract_merchant layout so callers reach its eight named child views
 * through typed final fields instead of repeated lookups. Control runs one way: either inflate
 * overload builds the root view and hands it to bind. bind looks up each child by ID in a fixed
 * order and only then calls the private constructor. Because bind is the only path to an instance,
 * every field of a constructed object refers to a view that was found under that root.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class DialogCancelContractMerchantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bntConfirmCancelContract;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayoutCompat llImportantNoteView;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogCancelContractMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bntConfirmCancelContract, @NonNull AppCompatImageView ivClose,
      @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayoutCompat llImportantNoteView, @NonNull AppCompatTextView tvContent1,
      @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bntConfirmCancelContract = bntConfirmCancelContract;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line2 = line2;
    this.llImportantNoteView = llImportantNoteView;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelContractMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelContractMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params for
    // the parent's type while the add is done by hand below. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cancel_contract_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelContractMerchantBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a null result breaks out with id holding exactly
    // that view's ID. The first absent view in this order is the one reported. For example, if
    // iv_close is absent but bnt_confirm_cancel_contract is found, the message names iv_close and
    // the six later lookups never run.
    missingId: {
      id = R.id.bnt_confirm_cancel_contract;
      AppCompatButton bntConfirmCancelContract = rootView.findViewById(id);
      if (bntConfirmCancelContract == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_important_note_view;
      LinearLayoutCompat llImportantNoteView = rootView.findViewById(id);
      if (llImportantNoteView == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      AppCompatTextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      AppCompatTextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCancelContractMerchantBinding((ConstraintLayout) rootView,
          bntConfirmCancelContract, ivClose, line1, line2, llImportantNoteView, tvContent1,
          tvContent2, tvTitle);
    }
    // getResourceName returns the full name, of the form package:id/entry, so the exception text
    // identifies which ID was missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
