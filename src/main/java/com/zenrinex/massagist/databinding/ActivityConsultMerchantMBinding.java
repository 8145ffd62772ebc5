/*
 * Binds the activity_consult_merchant_m layout, whose root is a MultipleStatusView holding a
 * RecyclerView and a SwipeRefreshLayout that are found by id. The inflate overloads feed the
 * inflated root to bind, which returns a binding only when both ids are found and otherwise throws
 * a NullPointerException naming the missing one.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityConsultMerchantMBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView rvConsultMerchant;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityConsultMerchantMBinding(@NonNull MultipleStatusView rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView rvConsultMerchant,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.rvConsultMerchant = rvConsultMerchant;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultMerchantMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultMerchantMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the layout root, not parent, is returned; attaching
    // happens next if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_consult_merchant_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultMerchantMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as the MultipleStatusView without any lookup and before id is assigned,
      // so a root of another type throws ClassCastException ahead of any missing-view check. Every
      // break below follows an assignment to id, so id is always set when the error path reads it.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      id = R.id.rv_consult_merchant;
      RecyclerView rvConsultMerchant = rootView.findViewById(id);
      if (rvConsultMerchant == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView and multipleStatusView refer to the same object, since both come from casting the
      // root.
      return new ActivityConsultMerchantMBinding((MultipleStatusView) rootView, multipleStatusView,
          rvConsultMerchant, swipeRefreshLayout);
    }
    // Here id is R.id.rv_consult_merchant or R.id.swipe_refresh_layout, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
