/*
 * Binds the fragment_order_child layout. Its MultipleStatusView root contains a RecyclerView and a
 * SwipeRefreshLayout. bind first casts the root, then looks up rv_order and swipe_refresh_layout
 * in that order. It throws with the name of the first one that is missing, or returns a binding
 * that holds the root twice along with the two views.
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

public final class FragmentOrderChildBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  /**
   * This is the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentOrderChildBinding(@NonNull MultipleStatusView rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView rvOrder,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.rvOrder = rvOrder;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind gets the layout root rather than a parent.
    View root = inflater.inflate(R.layout.fragment_order_child, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any id is assigned. So a root of the wrong type fails with
      // ClassCastException rather than with the missing-view message. Being a cast and not a
      // lookup, it needs no null check.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      // The list is looked up before the refresh layout. So when both are absent, the message
      // names rv_order.
      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as multipleStatusView.
      return new FragmentOrderChildBinding((MultipleStatusView) rootView, multipleStatusView,
          rvOrder, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
