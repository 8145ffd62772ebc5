/*
 * Binds R.layout.activity_change_binding_phone_m: a LinearLayoutCompat root holding a confirm
 * button, two edit texts, plain Views named line1 and line2, and two text views. bind looks up the
 * seven children by ID in field order and builds the binding only when each one is present. A
 * missing child raises NullPointerException carrying its resource name. The inflate overloads only
 * create the tree, optionally attach it, and delegate to bind.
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

public final class ActivityChangeBindingPhoneMBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton bntConfirmModification;

  @NonNull
  public final AppCompatEditText etNewPhone;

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

  private ActivityChangeBindingPhoneMBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bntConfirmModification, @NonNull AppCompatEditText etNewPhone,
      @NonNull AppCompatEditText etVerificationCode, @NonNull View line1, @NonNull View line2,
      @NonNull AppCompatTextView tvGetVerificationCode,
      @NonNull AppCompatTextView tvVerificationCodeText) {
    this.rootView = rootView;
    this.bntConfirmModification = bntConfirmModification;
    this.etNewPhone = etNewPhone;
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
  public static ActivityChangeBindingPhoneMBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root gets no parent layout parameters and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBindingPhoneMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; parent still supplies layout parameters
    // and must be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_change_binding_phone_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBindingPhoneMBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; for example, if et_verification_code is missing, id still
    // holds that ID when control leaves the block, and line1 onward are never searched.
    missingId: {
      id = R.id.bnt_confirm_modification;
      AppCompatButton bntConfirmModification = rootView.findViewById(id);
      if (bntConfirmModification == null) {
        break missingId;
      }

      id = R.id.et_new_phone;
      AppCompatEditText etNewPhone = rootView.findViewById(id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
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

      // The cast assumes the layout root is a LinearLayoutCompat; another root type fails with
      // ClassCastException even when all seven children were found.
      return new ActivityChangeBindingPhoneMBinding((LinearLayoutCompat) rootView,
          bntConfirmModification, etNewPhone, etVerificationCode, line1, line2,
          tvGetVerificationCode, tvVerificationCodeText);
    }
    // Reached only through a break, so the resource name is that of the first view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
