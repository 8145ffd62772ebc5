/*
 * Binds the dialog_normal_tips_m layout to an object with typed references to its ConstraintLayout
 * root, the tips container and three texts: cancel, confirm and content. Compared with the error
 * tips binding, it has one extra view, tvCancel. bind looks up all four children in a fixed order
 * and throws a NullPointerException naming the first missing id. Only after every lookup succeeds
 * does it build the object through the private constructor.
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

/**
 * @desc 正常提示
 */
public final class DialogNormalTipsMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTips;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  private DialogNormalTipsMBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llTips, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTipsContent) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalTipsMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalTipsMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the layout's own root comes back. When attachToParent is
    // true, the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_normal_tips_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalTipsMBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If both tv_cancel and tv_confirm are absent, only tv_cancel
    // is reported, because it is checked first.
    missingId: {
      id = R.id.ll_tips;
      LinearLayoutCompat llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new DialogNormalTipsMBinding((ConstraintLayout) rootView, llTips, tvCancel, tvConfirm,
          tvTipsContent);
    }
    // Reached only through a break. id still holds the failed lookup, so the exception message
    // names that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
