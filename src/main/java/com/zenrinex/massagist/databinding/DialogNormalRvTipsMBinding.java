/*
 * Binds the dialog_normal_rv_tips_m layout, which holds two buttons, a title and a
 * ListenerBottomRecyclerView for the tip content. Both inflate overloads end in bind, which
 * resolves the four children by id in field order and throws on the first absent one. Only then is
 * the binding built, so callers never see a null field.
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
import com.zenrinex.massagist.widget.ListenerBottomRecyclerView;

public final class DialogNormalRvTipsMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Because the field is typed as ListenerBottomRecyclerView, the layout element with this id must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListenerBottomRecyclerView rvTipsContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogNormalRvTipsMBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull ListenerBottomRecyclerView rvTipsContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rvTipsContent = rvTipsContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalRvTipsMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalRvTipsMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent below decides whether the parent
    // gets the view.
    View root = inflater.inflate(R.layout.dialog_normal_rv_tips_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalRvTipsMBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_tips_content;
      // This lookup is reached only if both buttons were found. A missing list reports
      // rv_tips_content even when tv_title is also absent.
      ListenerBottomRecyclerView rvTipsContent = rootView.findViewById(id);
      if (rvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new DialogNormalRvTipsMBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          rvTipsContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
