/*
 * Binds the dialog_error_tips_m layout to an object with typed references to its ConstraintLayout
 * root, the tips container, a confirm text and a content text. The inflate overloads inflate the
 * layout without attaching and then call bind. bind finds each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class DialogErrorTipsMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTips;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  private DialogErrorTipsMBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llTips, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTipsContent) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.tvConfirm = tvConfirm;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorTipsMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorTipsMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout params, so the inflater returns
    // the layout's own root; addView below attaches it when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_error_tips_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorTipsMBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block and skips the return. id keeps the id that failed.
    missingId: {
      id = R.id.ll_tips;
      LinearLayoutCompat llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      AppCompatTextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new DialogErrorTipsMBinding((ConstraintLayout) rootView, llTips, tvConfirm,
          tvTipsContent);
    }
    // Turns the failed id into its resource name for the message, for example a name of the form
    // package:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
