/*
 * Wraps the view tree inflated from R.layout.activity_launch so callers get the root
 * ConstraintLayout and its image view bg1 as typed fields. Both inflate overloads build the tree
 * and pass the root to bind, which finds the child by ID and either returns the binding or throws
 * naming the missing view.
 */
package com.bradano.thirtymin_technician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradano.thirtymin_technician.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg1;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg1) {
    this.rootView = rootView;
    this.bg1 = bg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while parent still supplies its
    // layout parameters; attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID last looked up, so breaking out of this block leaves the missing view's ID
    // for the error message.
    missingId: {
      id = R.id.bg_1;
      AppCompatImageView bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((ConstraintLayout) rootView, bg1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
