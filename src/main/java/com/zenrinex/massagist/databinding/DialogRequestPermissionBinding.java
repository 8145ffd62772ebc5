/*
 * Binds the dialog_request_permission layout to typed fields, so callers reach its two buttons and
 * two text views without their own lookups. Both inflate overloads end in bind. bind searches the
 * tree in a fixed order and either returns a binding that holds all four views or throws with the
 * name of the first one it could not find. Every field is final, so a binding always refers to the
 * one view tree it was built from.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class DialogRequestPermissionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the method ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAllowUse;

  @NonNull
  public final AppCompatButton btnReject;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogRequestPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAllowUse, @NonNull AppCompatButton btnReject,
      @NonNull AppCompatTextView tvTipsContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAllowUse = btnAllowUse;
    this.btnReject = btnReject;
    this.tvTipsContent = tvTipsContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from, so the root keeps
    // only what its own XML gives it, and it is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the layout's own root rather than
    // the parent, and bind receives that root. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break reports the first missing view in this
    // order, e.g. "Missing required view with ID: com.zenrinex.massagist:id/btn_reject".
    missingId: {
      id = R.id.btn_allow_use;
      AppCompatButton btnAllowUse = rootView.findViewById(id);
      if (btnAllowUse == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      AppCompatButton btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      AppCompatTextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new DialogRequestPermissionBinding((ConstraintLayout) rootView, btnAllowUse, btnReject,
          tvTipsContent, tvTitle);
    }
    // This line is reached only through a break. getResourceName turns the int id back into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
