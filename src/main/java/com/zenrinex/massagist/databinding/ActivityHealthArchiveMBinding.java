/*
 * Binds the activity_health_archive_m layout, whose root is the custom MultipleStatusView, to
 * typed fields for eleven child views plus the root. The inflate overloads create the tree and
 * hand it to bind. bind finds the children by id in field order and builds the object only if none
 * is missing. The multipleStatusView field is not looked up: it is the root view itself, so it and
 * getRoot return the same object.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityHealthArchiveMBinding implements ViewBinding {
  /**
   * The private root is cast to MultipleStatusView in bind and returned by getRoot.
   */
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final AppCompatButton bntSubmit;

  @NonNull
  public final ConstraintLayout clContactWith;

  @NonNull
  public final ConstraintLayout clHealthCodeAbnormal;

  @NonNull
  public final ConstraintLayout clHealthCodeNormal;

  @NonNull
  public final ConstraintLayout clNonContact;

  @NonNull
  public final AppCompatImageView ivContactWith;

  @NonNull
  public final AppCompatImageView ivHealthCodeAbnormal;

  @NonNull
  public final AppCompatImageView ivHealthCodeNormal;

  @NonNull
  public final AppCompatImageView ivNonContact;

  /**
   * This field refers to the same object as rootView, because bind fills it with a cast of the
   * root rather than with a child lookup.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  /**
   * The constructor is private, so bind is the only caller, and it passes multipleStatusView and
   * rootView as one and the same view.
   */
  private ActivityHealthArchiveMBinding(@NonNull MultipleStatusView rootView,
      @NonNull AppCompatButton bntSubmit, @NonNull ConstraintLayout clContactWith,
      @NonNull ConstraintLayout clHealthCodeAbnormal, @NonNull ConstraintLayout clHealthCodeNormal,
      @NonNull ConstraintLayout clNonContact, @NonNull AppCompatImageView ivContactWith,
      @NonNull AppCompatImageView ivHealthCodeAbnormal,
      @NonNull AppCompatImageView ivHealthCodeNormal, @NonNull AppCompatImageView ivNonContact,
      @NonNull MultipleStatusView multipleStatusView, @NonNull AppCompatTextView tvTemperature,
      @NonNull AppCompatTextView tvUpdateTime) {
    this.rootView = rootView;
    this.bntSubmit = bntSubmit;
    this.clContactWith = clContactWith;
    this.clHealthCodeAbnormal = clHealthCodeAbnormal;
    this.clHealthCodeNormal = clHealthCodeNormal;
    this.clNonContact = clNonContact;
    this.ivContactWith = ivContactWith;
    this.ivHealthCodeAbnormal = ivHealthCodeAbnormal;
    this.ivHealthCodeNormal = ivHealthCodeNormal;
    this.ivNonContact = ivNonContact;
    this.multipleStatusView = multipleStatusView;
    this.tvTemperature = tvTemperature;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the MultipleStatusView root directly, so callers need no cast to reach its own
   * methods.
   */
  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container and stays
   * unattached.
   */
  @NonNull
  public static ActivityHealthArchiveMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params. When
   * attachToParent is true, the parent must be non-null for the addView call that follows.
   */
  @NonNull
  public static ActivityHealthArchiveMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_archive_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthArchiveMBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, and only the first missing id reaches the error path
    // below.
    missingId: {
      id = R.id.bnt_submit;
      AppCompatButton bntSubmit = rootView.findViewById(id);
      if (bntSubmit == null) {
        break missingId;
      }

      id = R.id.cl_contact_with;
      ConstraintLayout clContactWith = rootView.findViewById(id);
      if (clContactWith == null) {
        break missingId;
      }

      id = R.id.cl_health_code_abnormal;
      ConstraintLayout clHealthCodeAbnormal = rootView.findViewById(id);
      if (clHealthCodeAbnormal == null) {
        break missingId;
      }

      id = R.id.cl_health_code_normal;
      ConstraintLayout clHealthCodeNormal = rootView.findViewById(id);
      if (clHealthCodeNormal == null) {
        break missingId;
      }

      id = R.id.cl_non_contact;
      ConstraintLayout clNonContact = rootView.findViewById(id);
      if (clNonContact == null) {
        break missingId;
      }

      id = R.id.iv_contact_with;
      AppCompatImageView ivContactWith = rootView.findViewById(id);
      if (ivContactWith == null) {
        break missingId;
      }

      id = R.id.iv_health_code_abnormal;
      AppCompatImageView ivHealthCodeAbnormal = rootView.findViewById(id);
      if (ivHealthCodeAbnormal == null) {
        break missingId;
      }

      id = R.id.iv_health_code_normal;
      AppCompatImageView ivHealthCodeNormal = rootView.findViewById(id);
      if (ivHealthCodeNormal == null) {
        break missingId;
      }

      id = R.id.iv_non_contact;
      AppCompatImageView ivNonContact = rootView.findViewById(id);
      if (ivNonContact == null) {
        break missingId;
      }

      // No findViewById call is made here, so this step can never trigger the missing-view error.
      // A root that is not a MultipleStatusView throws ClassCastException instead.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      // The lookups resume after the root cast, and id is reassigned before each of them, so a
      // later failure still reports its own id.
      id = R.id.tv_temperature;
      AppCompatTextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // This cast repeats the earlier one, so rootView and multipleStatusView end up holding the
      // same reference.
      return new ActivityHealthArchiveMBinding((MultipleStatusView) rootView, bntSubmit,
          clContactWith, clHealthCodeAbnormal, clHealthCodeNormal, clNonContact, ivContactWith,
          ivHealthCodeAbnormal, ivHealthCodeNormal, ivNonContact, multipleStatusView, tvTemperature,
          tvUpdateTime);
    }
    // id still holds the id of the failed lookup. For example, if tv_temperature is absent, the
    // message ends with id/tv_temperature, and tv_update_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
