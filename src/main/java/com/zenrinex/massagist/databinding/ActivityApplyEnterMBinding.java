/*
 * Binds the views of R.layout.activity_apply_enter_m: a root ConstraintLayout, an AppCompatButton,
 * a plain View named line and a RecyclerView. inflate builds the tree, and bind resolves each
 * child by ID in field order. It returns a binding only when all three children are found and
 * otherwise throws with the missing view's resource name.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class ActivityApplyEnterMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bntMassagistEnterApply;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvEnterTips;

  private ActivityApplyEnterMBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bntMassagistEnterApply, @NonNull View line,
      @NonNull RecyclerView rvEnterTips) {
    this.rootView = rootView;
    this.bntMassagistEnterApply = bntMassagistEnterApply;
    this.line = line;
    this.rvEnterTips = rvEnterTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyEnterMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyEnterMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it does not attach the root itself; parent only supplies layout
    // parameters, and it must be non-null when attachToParent is true because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_apply_enter_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyEnterMBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the first missing ID in it; for
    // example, if line is absent, rv_enter_tips is never searched and the message names R.id.line.
    missingId: {
      id = R.id.bnt_massagist_enter_apply;
      AppCompatButton bntMassagistEnterApply = rootView.findViewById(id);
      if (bntMassagistEnterApply == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_enter_tips;
      RecyclerView rvEnterTips = rootView.findViewById(id);
      if (rvEnterTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityApplyEnterMBinding((ConstraintLayout) rootView, bntMassagistEnterApply,
          line, rvEnterTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
