/*
 * Wraps the activity_forget_password_m layout, whose root is a LinearLayoutCompat, in typed
 * references to nine child views. The inflate overloads create the view tree and pass it to bind.
 * bind finds each child by id, in the order the fields are declared, and builds the object only
 * when every lookup succeeds. Apart from the root, every field is found with findViewById on that
 * root, so all of them come from the same tree.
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

public final class ActivityForgetPasswordMBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot and is the same object that bind received.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton bntSubmit;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etMassagistAccount;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  /**
   * This field is typed as a plain View, so the lookup accepts whatever view class the layout
   * places under line1; the same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView tvGetVerificationCode;

  @NonNull
  public final AppCompatTextView tvVerificationCodeText;

  /**
   * The constructor is private and only receives views that bind has confirmed are non-null.
   */
  private ActivityForgetPasswordMBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bntSubmit, @NonNull AppCompatEditText etConfirmPassword,
      @NonNull AppCompatEditText etMassagistAccount, @NonNull AppCompatEditText etNewPassword,
      @NonNull AppCompatEditText etVerificationCode, @NonNull View line1, @NonNull View line2,
      @NonNull AppCompatTextView tvGetVerificationCode,
      @NonNull AppCompatTextView tvVerificationCodeText) {
    this.rootView = rootView;
    this.bntSubmit = bntSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etMassagistAccount = etMassagistAccount;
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

  /**
   * A null parent means the root is inflated without a container's layout params and is left
   * unattached.
   */
  @NonNull
  public static ActivityForgetPasswordMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, and attaching is always done
   * separately through addView. That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityForgetPasswordMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordMBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each of the nine lookups can break out to the error path, so the constructor runs only if
    // none of them returns null.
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

      id = R.id.et_massagist_account;
      AppCompatEditText etMassagistAccount = rootView.findViewById(id);
      if (etMassagistAccount == null) {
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

      // findViewById returns View here, so no narrowing takes place; only absence of the id makes
      // this lookup fail.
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

      // The cast to LinearLayoutCompat throws ClassCastException if bind is given a root of
      // another class.
      return new ActivityForgetPasswordMBinding((LinearLayoutCompat) rootView, bntSubmit,
          etConfirmPassword, etMassagistAccount, etNewPassword, etVerificationCode, line1, line2,
          tvGetVerificationCode, tvVerificationCodeText);
    }
    // id still holds the failed lookup's id. For example, if et_new_password is missing, the
    // message ends with id/et_new_password, and et_verification_code and the later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
