/*
 * Binds view_invitation_code_edittext: a ConstraintLayout root holding a CodeEditText from the
 * app's widget package and a RecyclerView. The inflate overloads build the tree, and bind finds
 * et_code and then rv_code. bind returns a holder with both set, or throws NullPointerException
 * naming the first missing id. The constructor is private, so bind is the only way to build an
 * instance.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.CodeEditText;

public final class ViewInvitationCodeEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CodeEditText etCode;

  @NonNull
  public final RecyclerView rvCode;

  private ViewInvitationCodeEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeEditText etCode, @NonNull RecyclerView rvCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.rvCode = rvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvitationCodeEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvitationCodeEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_invitation_code_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvitationCodeEdittextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.et_code;
      // The result is assigned to CodeEditText, so a view under et_code of another class throws
      // ClassCastException rather than the missing-view error.
      CodeEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }
      // Checked after et_code, so a layout missing both reports et_code.
      id = R.id.rv_code;
      RecyclerView rvCode = rootView.findViewById(id);
      if (rvCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ViewInvitationCodeEdittextBinding((ConstraintLayout) rootView, etCode, rvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
