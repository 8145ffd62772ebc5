/*
 * Holds typed references to the views of the activity_contact_customer_service layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which looks up each of the eleven
 * child ids in a fixed order. bind calls the private constructor only after every lookup has
 * returned a view, so a built instance never holds a null field. If any id is absent from the view
 * tree, bind throws instead of returning a partly filled object.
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

public final class ActivityContactCustomerServiceBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot. It is the very view passed
   * to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveToAlbum;

  @NonNull
  public final AppCompatButton btnSendToWechat;

  @NonNull
  public final ConstraintLayout clQcCodeView;

  @NonNull
  public final ConstraintLayout clTitleView;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivQcCode;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final AppCompatTextView tvAlbumText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWechatText;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it runs only
   * after all eleven lookups have succeeded.
   */
  private ActivityContactCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveToAlbum, @NonNull AppCompatButton btnSendToWechat,
      @NonNull ConstraintLayout clQcCodeView, @NonNull ConstraintLayout clTitleView,
      @NonNull AppCompatImageView ivAlbum, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivQcCode, @NonNull AppCompatImageView ivWechat,
      @NonNull AppCompatTextView tvAlbumText, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWechatText) {
    this.rootView = rootView;
    this.btnSaveToAlbum = btnSaveToAlbum;
    this.btnSendToWechat = btnSendToWechat;
    this.clQcCodeView = clQcCodeView;
    this.clTitleView = clTitleView;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivQcCode = ivQcCode;
    this.ivWechat = ivWechat;
    this.tvAlbumText = tvAlbumText;
    this.tvTitle = tvTitle;
    this.tvWechatText = tvWechatText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the inflated root gets no layout params from any
   * container.
   */
  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent serves only to build the root's
   * layout params. When asked, attaching happens afterwards through addView. With attachToParent
   * true the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below it. Reaching the
    // return inside the block means all eleven views were found.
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

      id = R.id.cl_title_view;
      ConstraintLayout clTitleView = rootView.findViewById(id);
      if (clTitleView == null) {
        break missingId;
      }

      id = R.id.iv_album;
      AppCompatImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      // The cast throws ClassCastException, not the missing-view error, if rootView is not a
      // ConstraintLayout.
      return new ActivityContactCustomerServiceBinding((ConstraintLayout) rootView,
          btnSaveToAlbum, btnSendToWechat, clQcCodeView, clTitleView, ivAlbum, ivBack, ivQcCode,
          ivWechat, tvAlbumText, tvTitle, tvWechatText);
    }
    // This line is reached only through a break, so id still holds the first id whose lookup
    // returned null. For example, if btn_save_to_album is found but btn_send_to_wechat is not, the
    // message names an entry of the form package:id/btn_send_to_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
