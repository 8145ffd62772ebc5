/*
 * Wraps the views of the activity_register layout so callers reach each one through a typed field
 * instead of repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds every required view by id and stops at the first absent one; otherwise it
 * passes them all to the private constructor. The instance holds only final references, so it is
 * read-only once created and every field is non-null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bntRegister;

  @NonNull
  public final CardView cvPassword;

  @NonNull
  public final CardView cvPhone;

  @NonNull
  public final CardView cvVerificationCode;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayoutCompat llProtocolView;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvLoginTips;

  /**
   * Private, so bind is the only way to get an instance; it stores references without checks and
   * relies on bind having rejected any null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bntRegister, @NonNull CardView cvPassword,
      @NonNull CardView cvPhone, @NonNull CardView cvVerificationCode,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etVerificationCode, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayoutCompat llProtocolView, @NonNull AppCompatTextView tvGetCode,
      @NonNull AppCompatTextView tvLoginTips) {
    this.rootView = rootView;
    this.bntRegister = bntRegister;
    this.cvPassword = cvPassword;
    this.cvPhone = cvPhone;
    this.cvVerificationCode = cvVerificationCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.ivSelect = ivSelect;
    this.llProtocolView = llProtocolView;
    this.tvGetCode = tvGetCode;
    this.tvLoginTips = tvLoginTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no parent-based layout params and is never
   * attached.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps root equal to the layout's own root,
    // since LayoutInflater returns the parent instead when asked to attach; the parent is still
    // passed so the root's layout attributes yield params for that parent type.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with id still holding the id that was not found; lookups run in this order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.bnt_register;
      // findViewById is generic, so a view found under this id but of another class fails with
      // ClassCastException here rather than reaching the null check.
      AppCompatButton bntRegister = rootView.findViewById(id);
      if (bntRegister == null) {
        break missingId;
      }

      id = R.id.cv_password;
      CardView cvPassword = rootView.findViewById(id);
      if (cvPassword == null) {
        break missingId;
      }

      id = R.id.cv_phone;
      CardView cvPhone = rootView.findViewById(id);
      if (cvPhone == null) {
        break missingId;
      }

      id = R.id.cv_verification_code;
      CardView cvVerificationCode = rootView.findViewById(id);
      if (cvVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_protocol_view;
      LinearLayoutCompat llProtocolView = rootView.findViewById(id);
      if (llProtocolView == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      AppCompatTextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_tips;
      AppCompatTextView tvLoginTips = rootView.findViewById(id);
      if (tvLoginTips == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of any other class
      // throws ClassCastException.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, bntRegister, cvPassword,
          cvPhone, cvVerificationCode, etPassword, etPhone, etVerificationCode, ivSelect,
          llProtocolView, tvGetCode, tvLoginTips);
    }
    // Reached only after a break, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
