/*
 * Binds the dialog_invitation_code_enter_merchant layout, a LinearLayoutCompat root with a submit
 * button, a CodeEditText and a RecyclerView, each exposed as a final field. inflate passes the
 * root to bind, which locates the three children by ID and creates the instance only if all are
 * found. Nothing here wires the input to the list; callers must do that through the fields.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.CodeEditText;

public final class DialogInvitationCodeEnterMerchantBinding implements ViewBinding {
  /**
   * The cast in bind requires a LinearLayoutCompat root, or ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CodeEditText etCode;

  @NonNull
  public final RecyclerView rvCode;

  private DialogInvitationCodeEnterMerchantBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CodeEditText etCode,
      @NonNull RecyclerView rvCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.rvCode = rvCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationCodeEnterMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller gets an unattached view without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationCodeEnterMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the explicit addView, which runs only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_invitation_code_enter_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationCodeEnterMerchantBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the break reports the first absent view. For example, a
    // missing et_code stops the search before rv_code is tried.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      CodeEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.rv_code;
      RecyclerView rvCode = rootView.findViewById(id);
      if (rvCode == null) {
        break missingId;
      }

      return new DialogInvitationCodeEnterMerchantBinding((LinearLayoutCompat) rootView, btnSubmit,
          etCode, rvCode);
    }
    // Names the missing ID by its full resource name in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
