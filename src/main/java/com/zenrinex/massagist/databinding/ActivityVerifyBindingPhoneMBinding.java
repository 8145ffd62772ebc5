/*
 * Holds typed references to the views of the activity_verify_binding_phone_m layout: a button, a
 * code input field, two plain views and three text views. Both inflate methods end in bind, which
 * looks up every child by id and builds one holder. The holder's fields never change afterwards,
 * so it stays tied to the single view tree it was bound to.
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

public final class ActivityVerifyBindingPhoneMBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton bntNextStep;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView tvBindingPhone;

  @NonNull
  public final AppCompatTextView tvGetVerificationCode;

  @NonNull
  public final AppCompatTextView tvVerificationCodeText;

  /**
   * Private, so bind is the only way to create a holder, and it does so only once every view has
   * been found.
   */
  private ActivityVerifyBindingPhoneMBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bntNextStep, @NonNull AppCompatEditText etVerificationCode,
      @NonNull View line1, @NonNull View line2, @NonNull AppCompatTextView tvBindingPhone,
      @NonNull AppCompatTextView tvGetVerificationCode,
      @NonNull AppCompatTextView tvVerificationCodeText) {
    this.rootView = rootView;
    this.bntNextStep = bntNextStep;
    this.etVerificationCode = etVerificationCode;
    this.line1 = line1;
    this.line2 = line2;
    this.tvBindingPhone = tvBindingPhone;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvVerificationCodeText = tvVerificationCodeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBindingPhoneMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBindingPhoneMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build the root's layout params. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_verify_binding_phone_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBindingPhoneMBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step stores its id before the lookup and leaves this block on null, so id names the
    // first missing view in this order. For example, a tree lacking both line1 and line2 reports
    // line1. findViewById searches rootView itself and all its descendants.
    missingId: {
      id = R.id.bnt_next_step;
      AppCompatButton bntNextStep = rootView.findViewById(id);
      if (bntNextStep == null) {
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

      id = R.id.tv_binding_phone;
      AppCompatTextView tvBindingPhone = rootView.findViewById(id);
      if (tvBindingPhone == null) {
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

      // Reached only when all seven lookups succeed; the cast still throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ActivityVerifyBindingPhoneMBinding((LinearLayoutCompat) rootView, bntNextStep,
          etVerificationCode, line1, line2, tvBindingPhone, tvGetVerificationCode,
          tvVerificationCodeText);
    }
    // The numeric id becomes its full resource name, so the message names the layout id instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
