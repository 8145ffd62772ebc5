/*
 * Holds the eleven views of the dialog_add_wechat_customer_service layout under a ConstraintLayout
 * root: two buttons, an inner ConstraintLayout, three images and five text views. bind is the
 * single place a holder is made, and both inflate methods end there after creating the tree. All
 * fields are final and set once, so code that changes a view acts on the live tree the holder was
 * bound to.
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

public final class DialogAddWechatCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveToAlbum;

  @NonNull
  public final AppCompatButton btnSendToWechat;

  /**
   * An inner container inside the root. bind finds it with the same findViewById search as the
   * leaf views, so its nesting depth does not matter.
   */
  @NonNull
  public final ConstraintLayout clQcCodeView;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final AppCompatImageView ivQcCode;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final AppCompatTextView tvAlbumText;

  @NonNull
  public final AppCompatTextView tvNoTips;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWechatText;

  /**
   * Takes views in the order bind finds them; being private, no caller outside this class can
   * create a holder.
   */
  private DialogAddWechatCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveToAlbum, @NonNull AppCompatButton btnSendToWechat,
      @NonNull ConstraintLayout clQcCodeView, @NonNull AppCompatImageView ivAlbum,
      @NonNull AppCompatImageView ivQcCode, @NonNull AppCompatImageView ivWechat,
      @NonNull AppCompatTextView tvAlbumText, @NonNull AppCompatTextView tvNoTips,
      @NonNull AppCompatTextView tvTipsContent, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWechatText) {
    this.rootView = rootView;
    this.btnSaveToAlbum = btnSaveToAlbum;
    this.btnSendToWechat = btnSendToWechat;
    this.clQcCodeView = clQcCodeView;
    this.ivAlbum = ivAlbum;
    this.ivQcCode = ivQcCode;
    this.ivWechat = ivWechat;
    this.tvAlbumText = tvAlbumText;
    this.tvNoTips = tvNoTips;
    this.tvTipsContent = tvTipsContent;
    this.tvTitle = tvTitle;
    this.tvWechatText = tvWechatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWechatCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the returned root is unattached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWechatCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. When it is true, the root is added with addView
    // after inflation, so a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_wechat_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWechatCustomerServiceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Eleven lookups run in field order, each recording its id first, and the first null exits the
    // block. If iv_qc_code and tv_title are both absent, only iv_qc_code is reported. Fixing it
    // exposes the next missing view on the following run.
    missingId: {
      id = R.id.btn_save_to_album;
      AppCompatButton btnSaveToAlbum = rootView.findViewById(id);
      if (btnSaveToAlbum == null) {
        break missingId;
      }

      id = R.id.btn_send_to_wechat;
      AppCompatButton btnSendToWechat = rootView.findViewById(id);
      if (btnSendToWechat == null) {
        break missingId;
      }

      id = R.id.cl_qc_code_view;
      ConstraintLayout clQcCodeView = rootView.findViewById(id);
      if (clQcCodeView == null) {
        break missingId;
      }

      id = R.id.iv_album;
      AppCompatImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_qc_code;
      AppCompatImageView ivQcCode = rootView.findViewById(id);
      if (ivQcCode == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_album_text;
      AppCompatTextView tvAlbumText = rootView.findViewById(id);
      if (tvAlbumText == null) {
        break missingId;
      }

      id = R.id.tv_no_tips;
      AppCompatTextView tvNoTips = rootView.findViewById(id);
      if (tvNoTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      AppCompatTextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_text;
      AppCompatTextView tvWechatText = rootView.findViewById(id);
      if (tvWechatText == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the root must be a ConstraintLayout or
      // the cast throws.
      return new DialogAddWechatCustomerServiceBinding((ConstraintLayout) rootView, btnSaveToAlbum,
          btnSendToWechat, clQcCodeView, ivAlbum, ivQcCode, ivWechat, tvAlbumText, tvNoTips,
          tvTipsContent, tvTitle, tvWechatText);
    }
    // Looks up the resource name for whichever id the break left behind, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
