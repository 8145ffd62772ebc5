/*
 * Binds the views of the registration-success layout to typed fields, so callers can reach them
 * without their own lookups. Callers get an instance from either inflate overload, or from bind
 * when they already hold the root view. Each inflate overload builds the layout and hands its root
 * to bind. bind looks up seventeen child views by id in a fixed order. Only when all of them are
 * found does it pass them, with the root, to the private constructor; the first one not found ends
 * the search with an exception naming its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class ActivityRegisterSuccessBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnNextStep;

  @NonNull
  public final AppCompatButton btnSaveToAlbum;

  @NonNull
  public final AppCompatButton btnSendToWechat;

  @NonNull
  public final ConstraintLayout clQcCodeView;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivQcCode;

  @NonNull
  public final AppCompatImageView ivWechat;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llTipsView;

  @NonNull
  public final LinearLayoutCompat llUserInfo;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvAlbumText;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvRegisterSuccessTipsText;

  @NonNull
  public final AppCompatTextView tvTipsText;

  @NonNull
  public final AppCompatTextView tvWechatText;

  /**
   * Stores references only. Every argument comes from bind, which has already checked that each
   * lookup is non-null, so a built instance never holds a null view.
   */
  private ActivityRegisterSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnNextStep, @NonNull AppCompatButton btnSaveToAlbum,
      @NonNull AppCompatButton btnSendToWechat, @NonNull ConstraintLayout clQcCodeView,
      @NonNull AppCompatImageView ivAlbum, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivQcCode, @NonNull AppCompatImageView ivWechat,
      @NonNull View line, @NonNull LinearLayoutCompat llTipsView,
      @NonNull LinearLayoutCompat llUserInfo, @NonNull AppCompatTextView tvAccount,
      @NonNull AppCompatTextView tvAlbumText, @NonNull AppCompatTextView tvPassword,
      @NonNull AppCompatTextView tvRegisterSuccessTipsText, @NonNull AppCompatTextView tvTipsText,
      @NonNull AppCompatTextView tvWechatText) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnSaveToAlbum = btnSaveToAlbum;
    this.btnSendToWechat = btnSendToWechat;
    this.clQcCodeView = clQcCodeView;
    this.ivAlbum = ivAlbum;
    this.ivIcon = ivIcon;
    this.ivQcCode = ivQcCode;
    this.ivWechat = ivWechat;
    this.line = line;
    this.llTipsView = llTipsView;
    this.llUserInfo = llUserInfo;
    this.tvAccount = tvAccount;
    this.tvAlbumText = tvAlbumText;
    this.tvPassword = tvPassword;
    this.tvRegisterSuccessTipsText = tvRegisterSuccessTipsText;
    this.tvTipsText = tvTipsText;
    this.tvWechatText = tvWechatText;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast; the same
   * object is returned on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attach is
    // always false here, and attaching is done by addView below. When attachToParent is true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is absent the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Does no inflating, so it works on any view tree that holds these ids, such as one already set
   * as content.
   */
  @NonNull
  public static ActivityRegisterSuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The success path returns from inside the block, so execution reaches the code after it only
    // when a lookup has failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest. For example, if both tv_account and tv_password are absent, the exception names
      // tv_account, and tv_password is never looked up.
      id = R.id.btn_next_step;
      // findViewById searches the root and all its descendants. Its result is assigned to the
      // declared widget type, so a view with this id but another class throws ClassCastException
      // instead of the missing-view message.
      AppCompatButton btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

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

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_tips_view;
      LinearLayoutCompat llTipsView = rootView.findViewById(id);
      if (llTipsView == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayoutCompat llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_album_text;
      AppCompatTextView tvAlbumText = rootView.findViewById(id);
      if (tvAlbumText == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_register_success_tips_text;
      AppCompatTextView tvRegisterSuccessTipsText = rootView.findViewById(id);
      if (tvRegisterSuccessTipsText == null) {
        break missingId;
      }

      id = R.id.tv_tips_text;
      AppCompatTextView tvTipsText = rootView.findViewById(id);
      if (tvTipsText == null) {
        break missingId;
      }

      id = R.id.tv_wechat_text;
      AppCompatTextView tvWechatText = rootView.findViewById(id);
      if (tvWechatText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after every lookup has succeeded. A root
      // of another type that holds all seventeen ids therefore passes every check and then throws
      // ClassCastException.
      return new ActivityRegisterSuccessBinding((NestedScrollView) rootView, btnNextStep,
          btnSaveToAlbum, btnSendToWechat, clQcCodeView, ivAlbum, ivIcon, ivQcCode, ivWechat, line,
          llTipsView, llUserInfo, tvAccount, tvAlbumText, tvPassword, tvRegisterSuccessTipsText,
          tvTipsText, tvWechatText);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message reads like ...:id/btn_next_step rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; any absent view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
