/*
 * Binds the dialog_contact_user layout, a LinearLayoutCompat root holding a phone field, an image
 * and three text views, and exposes each through a final field. inflate produces the root view and
 * delegates to bind. bind looks the five children up by ID and builds the instance only when every
 * lookup succeeds, so no field of a returned binding is null.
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

public final class DialogContactUserBinding implements ViewBinding {
  /**
   * The cast applied in bind requires the layout root to be a LinearLayoutCompat; any other root
   * class ends in ClassCastException.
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

  @NonNull
  public final AppCompatTextView tvUserPhoneChange;

  private DialogContactUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etUserPhone, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView tvCallNow, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvUserPhoneChange) {
    this.rootView = rootView;
    this.etUserPhone = etUserPhone;
    this.imageView = imageView;
    this.tvCallNow = tvCallNow;
    this.tvCancel = tvCancel;
    this.tvUserPhoneChange = tvUserPhoneChange;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the view is neither given a
    // container's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, and only when requested. In that case parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_contact_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUserBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so breaking out of the labelled block leaves id at
    // the first view not found. If only tv_user_phone_change is absent, the four earlier lookups
    // succeed and the exception names that last ID.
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

      id = R.id.tv_user_phone_change;
      AppCompatTextView tvUserPhoneChange = rootView.findViewById(id);
      if (tvUserPhoneChange == null) {
        break missingId;
      }

      return new DialogContactUserBinding((LinearLayoutCompat) rootView, etUserPhone, imageView,
          tvCallNow, tvCancel, tvUserPhoneChange);
    }
    // Resolves the failing ID to its full resource name for the NullPointerException text; nothing
    // is returned in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
