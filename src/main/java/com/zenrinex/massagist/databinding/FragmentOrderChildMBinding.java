/*
 * Holds typed references for the fragment_order_child_m layout, whose root is itself a
 * MultipleStatusView wrapping a refresh layout and a recycler view. The inflate overloads build
 * the tree and pass it to bind, which checks the two child views by id and either returns the
 * holder or throws with the name of the missing id.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.widget.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrinex.massagist.R;

public final class FragmentOrderChildMBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentOrderChildMBinding(@NonNull MultipleStatusView rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView rvOrder,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.rvOrder = rvOrder;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderChildMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderChildMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand, so both cases
    // share one inflation path; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_order_child_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderChildMBinding bind(@NonNull View rootView) {
    // id holds the resource id of the view currently being looked up, so it can be reported if missing
    int id;
    missingId: {
      // The status view is the root itself rather than a child, so it needs no lookup and can
      // never be reported missing; the cast throws ClassCastException if the root is another type.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      id = R.id.rv_order;
      RecyclerView rvOrder = (RecyclerView) rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The same root object fills both the rootView and multipleStatusView fields, so getRoot()
      // and multipleStatusView return one and the same view.
      return new FragmentOrderChildMBinding((MultipleStatusView) rootView, multipleStatusView,
          rvOrder, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
