/*
 * Maps the views of the activity_create_adw_account layout, whose root is a LinearLayoutCompat,
 * onto typed fields. A caller either inflates the layout, optionally attaching it to a parent, or
 * passes an already inflated root to bind. Both routes end in bind, which resolves the seven child
 * ids in turn and stops at the first one that is missing. Beyond these final view references, an
 * instance holds no state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class ActivityCreateAdwAccountBinding implements ViewBinding {
  /**
   * This is the private root that bind casts to LinearLayoutCompat and getRoot returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton bntCreateAccount;

  @NonNull
  public final CardView cvPassword;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvMassagistAccount;

  @NonNull
  public final AppCompatTextView tvNoCreateAccount;

  /**
   * The constructor is reachable only from bind, which passes it only views that have already been
   * checked for null.
   */
  private ActivityCreateAdwAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bntCreateAccount, @NonNull CardView cvPassword,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etVerificationCode,
      @NonNull AppCompatTextView tvGetCode, @NonNull AppCompatTextView tvMassagistAccount,
      @NonNull AppCompatTextView tvNoCreateAccount) {
    this.rootView = rootView;
    this.bntCreateAccount = bntCreateAccount;
    this.cvPassword = cvPassword;
    this.etPassword = etPassword;
    this.etVerificationCode = etVerificationCode;
    this.tvGetCode = tvGetCode;
    this.tvMassagistAccount = tvMassagistAccount;
    this.tvNoCreateAccount = tvNoCreateAccount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout params come only from its own XML
   * attributes.
   */
  @NonNull
  public static ActivityCreateAdwAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; attaching is done with addView after inflation, when
   * requested. A true attachToParent with a null parent fails at that addView call.
   */
  @NonNull
  public static ActivityCreateAdwAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_adw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAdwAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null result breaks out of this block. Later ids
    // are then never searched.
    missingId: {
      id = R.id.bnt_create_account;
      AppCompatButton bntCreateAccount = rootView.findViewById(id);
      if (bntCreateAccount == null) {
        break missingId;
      }

      id = R.id.cv_password;
      CardView cvPassword = rootView.findViewById(id);
      if (cvPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      AppCompatTextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_massagist_account;
      AppCompatTextView tvMassagistAccount = rootView.findViewById(id);
      if (tvMassagistAccount == null) {
        break missingId;
      }

      id = R.id.tv_no_create_account;
      AppCompatTextView tvNoCreateAccount = rootView.findViewById(id);
      if (tvNoCreateAccount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives a view that is not a
      // LinearLayoutCompat.
      return new ActivityCreateAdwAccountBinding((LinearLayoutCompat) rootView, bntCreateAccount,
          cvPassword, etPassword, etVerificationCode, tvGetCode, tvMassagistAccount,
          tvNoCreateAccount);
    }
    // getResourceName turns the last id tried into its full name. For example, if only
    // tv_no_create_account is absent, the message ends with id/tv_no_create_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
