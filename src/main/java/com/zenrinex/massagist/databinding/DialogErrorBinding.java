/*
 * Binds the dialog_error layout, exposing a confirm button and two tips text views as final
 * fields. inflate hands the root to bind, which finds the three children by ID and constructs the
 * instance only when all three exist.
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

public final class DialogErrorBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's outer element must be one or
   * ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatTextView tvSecondTipsContent;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  private DialogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatTextView tvSecondTipsContent,
      @NonNull AppCompatTextView tvTipsContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvSecondTipsContent = tvSecondTipsContent;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach yield a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the add happens below when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so if tv_second_tips_content is missing the break leaves id
    // on it and tv_tips_content is never looked up.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_second_tips_content;
      AppCompatTextView tvSecondTipsContent = rootView.findViewById(id);
      if (tvSecondTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      AppCompatTextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      return new DialogErrorBinding((ConstraintLayout) rootView, btnConfirm, tvSecondTipsContent,
          tvTipsContent);
    }
    // The failure surfaces as NullPointerException naming the missing resource rather than as a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
