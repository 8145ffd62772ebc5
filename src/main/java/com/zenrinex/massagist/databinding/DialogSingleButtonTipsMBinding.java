/*
 * Wraps the dialog_single_button_tips_m layout so callers get typed references to its tips
 * container, confirm text view and content text view instead of looking them up by id. Either
 * inflate overload creates the view tree and hands it to bind, which resolves each child in turn
 * and either builds the holder or throws, naming the first id it could not find.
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

public final class DialogSingleButtonTipsMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTips;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  private DialogSingleButtonTipsMBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogSingleButtonTipsMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleButtonTipsMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the parent only supplies layout params,
    // and attaching is done separately below; when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_single_button_tips_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleButtonTipsMBinding bind(@NonNull View rootView) {
    // id holds the resource id of the view currently being looked up, so it can be reported if missing
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor, so control
    // falls through to the error path with id still holding the view that was missing.
    missingId: {
      id = R.id.ll_tips;
      LinearLayoutCompat llTips = (LinearLayoutCompat) rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = (AppCompatTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      AppCompatTextView tvTipsContent = (AppCompatTextView) rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind succeeds only when the inflated root is of
      // that type.
      return new DialogSingleButtonTipsMBinding((ConstraintLayout) rootView, llTips, tvConfirm,
          tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
