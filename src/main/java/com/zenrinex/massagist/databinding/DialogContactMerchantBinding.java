/*
 * Binds the dialog_contact_merchant layout, whose root is a LinearLayoutCompat, exposing the phone
 * input, an image and two text views as final fields. Either inflate overload produces the root
 * and forwards it to bind. bind checks each ID in turn and constructs the object only when all
 * four views are present.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class DialogContactMerchantBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means a root of another class raises ClassCastException
   * instead of producing a binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etUserPhone;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView tvCallNow;

  @NonNull
  public final AppCompatTextView tvCancel;

  private DialogContactMerchantBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etUserPhone, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView tvCallNow, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.etUserPhone = etUserPhone;
    this.imageView = imageView;
    this.tvCallNow = tvCallNow;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false means the root gets no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView below does it only on
    // request. That branch requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactMerchantBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each findViewById lets the break report the exact view that was absent.
    // For example, if tv_call_now is missing, id still equals R.id.tv_call_now when control leaves
    // the block, and tv_cancel is not looked up.
    missingId: {
      id = R.id.et_user_phone;
      AppCompatEditText etUserPhone = rootView.findViewById(id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_call_now;
      AppCompatTextView tvCallNow = rootView.findViewById(id);
      if (tvCallNow == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogContactMerchantBinding((LinearLayoutCompat) rootView, etUserPhone, imageView,
          tvCallNow, tvCancel);
    }
    // Turns the integer ID into its full resource name, so the NullPointerException message names
    // the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
