/*
 * Binds the dialog_user_protocol_tips layout to final fields for its agree and cancel buttons and
 * its two text views. Either inflate overload inflates without attaching, attaches on request, and
 * then calls bind. bind resolves each view by id and builds the binding only if all four are
 * found. Otherwise it throws with the first missing id. The layout root must be a
 * ConstraintLayout, since bind casts it to that type.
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

public final class DialogUserProtocolTipsBinding implements ViewBinding {
  /**
   * This is the layout root, exposed through getRoot. Callers hand this view to whatever hosts the
   * dialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  private DialogUserProtocolTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTipsContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.tvTips = tvTips;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProtocolTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for the three-argument overload with no parent and no attaching, so the
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProtocolTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, so the returned view is the layout root itself and not
    // the parent. The optional attach is done on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_user_protocol_tips, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProtocolTipsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. The first missing id stops the block and is reported by its
    // resource name, e.g. com.zenrinex.massagist:id/btn_cancel.
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      AppCompatTextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point. The cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogUserProtocolTipsBinding((ConstraintLayout) rootView, btnAgree, btnCancel,
          tvTips, tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is thrown as a NullPointerException, so callers see a missing view the same way
    // as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
