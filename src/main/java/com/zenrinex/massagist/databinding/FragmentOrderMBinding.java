/*
 * Binds the fragment_order_m layout, whose LinearLayoutCompat root contains a RecyclerView of
 * titles and a ViewPager2. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up rv_order_title and then view_pager, and it throws with the first missing id.
 * Otherwise it returns a binding that holds both views and the cast root.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrinex.massagist.R;

public final class FragmentOrderMBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field is final and set once by bind. It is never null once a binding exists.
   */
  @NonNull
  public final RecyclerView rvOrderTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOrderMBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvOrderTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvOrderTitle = rvOrderTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_order_m, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title list is checked first. If both views are missing, only rv_order_title is
      // reported.
      id = R.id.rv_order_title;
      RecyclerView rvOrderTitle = rootView.findViewById(id);
      if (rvOrderTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after both
      // lookups have passed.
      return new FragmentOrderMBinding((LinearLayoutCompat) rootView, rvOrderTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
