/*
 * Binds the MultipleStatusView root of R.layout.activity_order_time_m and its five required
 * children to final fields. inflate builds the tree and hands it to bind. bind looks up bnt_submit
 * and the four time text views in order, throws naming the first absent ID, and otherwise
 * constructs the instance. The root also serves as the multipleStatusView field.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

/**
 * Because the constructor is private, instances come only from bind, with every field non-null.
 */
public final class ActivityOrderTimeMBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final AppCompatButton bntSubmit;

  /**
   * 主视图
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final AppCompatTextView tvBottomEndTime;

  @NonNull
  public final AppCompatTextView tvBottomStartTime;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  private ActivityOrderTimeMBinding(@NonNull MultipleStatusView rootView,
      @NonNull AppCompatButton bntSubmit, @NonNull MultipleStatusView multipleStatusView,
      @NonNull AppCompatTextView tvBottomEndTime, @NonNull AppCompatTextView tvBottomStartTime,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.bntSubmit = bntSubmit;
    this.multipleStatusView = multipleStatusView;
    this.tvBottomEndTime = tvBottomEndTime;
    this.tvBottomStartTime = tvBottomStartTime;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    // This is the same object as multipleStatusView.
    return rootView;
  }

  @NonNull
  public static ActivityOrderTimeMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTimeMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams. Attaching is done by hand
    // afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_time_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTimeMBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path below, and success returns from
    // inside it.
    missingId: {
      id = R.id.bnt_submit;
      AppCompatButton bntSubmit = rootView.findViewById(id);
      if (bntSubmit == null) {
        break missingId;
      }

      // The root is cast after bnt_submit is found. A missing bnt_submit is therefore reported
      // before any ClassCastException from a root of the wrong type.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      id = R.id.tv_bottom_end_time;
      AppCompatTextView tvBottomEndTime = rootView.findViewById(id);
      if (tvBottomEndTime == null) {
        break missingId;
      }

      id = R.id.tv_bottom_start_time;
      AppCompatTextView tvBottomStartTime = rootView.findViewById(id);
      if (tvBottomStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The rootView and multipleStatusView arguments are the same object.
      return new ActivityOrderTimeMBinding((MultipleStatusView) rootView, bntSubmit,
          multipleStatusView, tvBottomEndTime, tvBottomStartTime, tvEndTime, tvStartTime);
    }
    // id names the failing lookup. If bnt_submit through tv_bottom_start_time are found but
    // tv_end_time is absent, the name reported is tv_end_time's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
