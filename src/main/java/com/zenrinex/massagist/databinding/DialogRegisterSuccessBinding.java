/*
 * Gives typed access to the ten child views of the dialog_register_success layout: two buttons, an
 * icon, a plain View, two LinearLayoutCompat groups and four text views. Either inflate overload
 * inflates the layout detached, optionally adds it to a parent and calls bind. bind resolves the
 * children by id in the same order as the fields and leaves at the first absent one, so the
 * exception names exactly one id. The private constructor runs only when all ten are present, so
 * each public field is non-null.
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

public final class DialogRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddWechatCustomerService;

  @NonNull
  public final AppCompatButton btnNextStep;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Declared as plain View, so any view class in the layout with this id satisfies the lookup; no
   * cast beyond View takes place.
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
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvRegisterSuccessTipsText;

  @NonNull
  public final AppCompatTextView tvTipsText;

  private DialogRegisterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddWechatCustomerService,
      @NonNull AppCompatButton btnNextStep, @NonNull AppCompatImageView ivIcon, @NonNull View line,
      @NonNull LinearLayoutCompat llTipsView, @NonNull LinearLayoutCompat llUserInfo,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvPassword,
      @NonNull AppCompatTextView tvRegisterSuccessTipsText,
      @NonNull AppCompatTextView tvTipsText) {
    this.rootView = rootView;
    this.btnAddWechatCustomerService = btnAddWechatCustomerService;
    this.btnNextStep = btnNextStep;
    this.ivIcon = ivIcon;
    this.line = line;
    this.llTipsView = llTipsView;
    this.llUserInfo = llUserInfo;
    this.tvAccount = tvAccount;
    this.tvPassword = tvPassword;
    this.tvRegisterSuccessTipsText = tvRegisterSuccessTipsText;
    this.tvTipsText = tvTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are dropped until the caller adds the
    // root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here matters: with true the inflater would return the parent instead, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_register_success, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterSuccessBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Example of the order: if btn_next_step and tv_password are both absent, the block exits at
      // btn_next_step and only that name reaches the message.
      id = R.id.btn_add_wechat_customer_service;
      AppCompatButton btnAddWechatCustomerService = rootView.findViewById(id);
      if (btnAddWechatCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      AppCompatButton btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // A plain View is still checked for null, so removing the line element from the layout
      // breaks bind like any other missing child.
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

      // The cast is the last step; a root that is not a ConstraintLayout throws ClassCastException
      // even though every child was found.
      return new DialogRegisterSuccessBinding((ConstraintLayout) rootView,
          btnAddWechatCustomerService, btnNextStep, ivIcon, line, llTipsView, llUserInfo, tvAccount,
          tvPassword, tvRegisterSuccessTipsText, tvTipsText);
    }
    // Reached only by a break, with id left at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
