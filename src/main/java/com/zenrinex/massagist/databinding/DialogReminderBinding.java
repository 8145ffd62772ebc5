/*
 * Binds the dialog_reminder layout, which has a single confirm button and two tip text views on a
 * ConstraintLayout root. The inflate overloads inflate it detached and pass the root to bind. bind
 * resolves the three children by id and throws NullPointerException naming the first missing one,
 * so a returned binding has all three fields set.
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

public final class DialogReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatTextView tvSecondTipsContent;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  private DialogReminderBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning this layout's root, so bind searches and casts the right view;
    // the parent only lends layout params.
    View root = inflater.inflate(R.layout.dialog_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order is btn_confirm, tv_second_tips_content, tv_tips_content. If the last two
      // are both absent, the message names tv_second_tips_content.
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

      // Constructed only once all three lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogReminderBinding((ConstraintLayout) rootView, btnConfirm, tvSecondTipsContent,
          tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
