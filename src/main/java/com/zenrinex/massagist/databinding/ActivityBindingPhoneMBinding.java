/*
 * Binds R.layout.activity_binding_phone_m, whose root is a LinearLayoutCompat holding a button and
 * a text view. inflate builds the tree without letting the inflater attach it. bind then checks
 * both children in turn and builds the binding once both exist.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class ActivityBindingPhoneMBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton bntModificationBindingPhone;

  @NonNull
  public final AppCompatTextView tvBindingPhone;

  private ActivityBindingPhoneMBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bntModificationBindingPhone,
      @NonNull AppCompatTextView tvBindingPhone) {
    this.rootView = rootView;
    this.bntModificationBindingPhone = bntModificationBindingPhone;
    this.tvBindingPhone = tvBindingPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingPhoneMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingPhoneMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView call below, so a null parent together with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_binding_phone_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingPhoneMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is searched first, so if both views are missing the exception names
      // bnt_modification_binding_phone.
      id = R.id.bnt_modification_binding_phone;
      AppCompatButton bntModificationBindingPhone = rootView.findViewById(id);
      if (bntModificationBindingPhone == null) {
        break missingId;
      }

      id = R.id.tv_binding_phone;
      AppCompatTextView tvBindingPhone = rootView.findViewById(id);
      if (tvBindingPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, matching the type getRoot()
      // returns.
      return new ActivityBindingPhoneMBinding((LinearLayoutCompat) rootView,
          bntModificationBindingPhone, tvBindingPhone);
    }
    // Reached only through a break; getResourceName turns the stored int ID back into its resource
    // name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
