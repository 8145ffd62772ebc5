/*
 * Gives typed access to the views of the activity_change_password_m layout, whose root is a
 * LinearLayoutCompat. Both inflate methods inflate that layout and hand its root to bind. bind
 * collects eight views by id in a fixed order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class ActivityChangePasswordMBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton bntSubmit;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView tvGetVerificationCode;

  @NonNull
  public final AppCompatTextView tvVerificationCodeText;

  /**
   * Reached only from bind after all eight lookups succeed, so no field of an instance is ever
   * null.
   */
  private ActivityChangePasswordMBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bntSubmit, @NonNull AppCompatEditText etConfirmPassword,
      @NonNull AppCompatEditText etNewPassword, @NonNull AppCompatEditText etVerificationCode,
      @NonNull View line1, @NonNull View line2, @NonNull AppCompatTextView tvGetVerificationCode,
      @NonNull AppCompatTextView tvVerificationCodeText) {
    this.rootView = rootView;
    this.bntSubmit = bntSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etVerificationCode = etVerificationCode;
    this.line1 = line1;
    this.line2 = line2;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvVerificationCodeText = tvVerificationCodeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordMBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the inflater returns the layout root rather than parent;
    // the parent is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_change_password_m, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordMBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the return. For example, if
    // et_new_password is missing, bntSubmit and etConfirmPassword are found first, id is left at
    // R.id.et_new_password, and the error names that view.
    missingId: {
      id = R.id.bnt_submit;
      AppCompatButton bntSubmit = rootView.findViewById(id);
      if (bntSubmit == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      AppCompatEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      AppCompatEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // line1 and line2 are typed as plain View, so any widget carrying these ids satisfies the
      // lookup.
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

      id = R.id.tv_get_verification_code;
      AppCompatTextView tvGetVerificationCode = rootView.findViewById(id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_text;
      AppCompatTextView tvVerificationCodeText = rootView.findViewById(id);
      if (tvVerificationCodeText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityChangePasswordMBinding((LinearLayoutCompat) rootView, bntSubmit,
          etConfirmPassword, etNewPassword, etVerificationCode, line1, line2, tvGetVerificationCode,
          tvVerificationCodeText);
    }
    // By this point id is whichever lookup returned null, so the message reports that view and
    // none after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
