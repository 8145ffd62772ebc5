/*
 * Gives typed, ready-made references to the views of the activity_login_m layout. Both inflate
 * overloads build the view tree and pass its root to bind, which finds each required child by id
 * and builds the binding only when all of them are present. The root itself is a
 * SmartRefreshLayout and also fills the smartRefreshLayout field. A missing view raises a
 * NullPointerException naming that view's resource.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrinex.massagist.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once a
 * binding exists.
 */
public final class ActivityLoginMBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatButton bntLogin;

  @NonNull
  public final AppCompatEditText etMassagistAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with its own id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvApplyEnter;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvLoginTips;

  private ActivityLoginMBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatButton bntLogin, @NonNull AppCompatEditText etMassagistAccount,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivSelect,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvApplyEnter,
      @NonNull AppCompatTextView tvForgetPassword, @NonNull AppCompatTextView tvLoginTips) {
    this.rootView = rootView;
    this.bntLogin = bntLogin;
    this.etMassagistAccount = etMassagistAccount;
    this.etPassword = etPassword;
    this.ivSelect = ivSelect;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvApplyEnter = tvApplyEnter;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginTips = tvLoginTips;
  }

  /**
   * Returns the top view of the inflated layout, the same instance held in smartRefreshLayout.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached to nothing.
   */
  @NonNull
  public static ActivityLoginMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // attaching, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_login_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.bnt_login;
      AppCompatButton bntLogin = rootView.findViewById(id);
      if (bntLogin == null) {
        break missingId;
      }

      id = R.id.et_massagist_account;
      AppCompatEditText etMassagistAccount = rootView.findViewById(id);
      if (etMassagistAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a SmartRefreshLayout, so a root of another class
      // throws ClassCastException rather than the missing-view error.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_apply_enter;
      AppCompatTextView tvApplyEnter = rootView.findViewById(id);
      if (tvApplyEnter == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_tips;
      AppCompatTextView tvLoginTips = rootView.findViewById(id);
      if (tvLoginTips == null) {
        break missingId;
      }

      return new ActivityLoginMBinding((SmartRefreshLayout) rootView, bntLogin, etMassagistAccount,
          etPassword, ivSelect, smartRefreshLayout, tvApplyEnter, tvForgetPassword, tvLoginTips);
    }
    // getResourceName gives the package-qualified name, so a missing et_password yields a message
    // ending in ":id/et_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
