/*
 * Binds the service-detail layout to typed fields for its four RecyclerViews and three text views.
 * The layout's root is a MultipleStatusView. inflate builds the layout from its resource and hands
 * the root to bind. bind casts the root, then looks up the seven children by id in a fixed order.
 * It constructs the binding only if every child is found; otherwise it throws, naming the first
 * absent id. The multipleStatusView field and getRoot return the same object.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityServiceDetailBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  /**
   * Same object as rootView: bind fills both from the root itself, not from a child lookup.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView rvNotSuitableCandidate;

  @NonNull
  public final RecyclerView rvServiceEfficacy;

  @NonNull
  public final RecyclerView rvServiceTools;

  @NonNull
  public final RecyclerView rvSuitableCandidate;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final AppCompatTextView tvServiceProcess;

  @NonNull
  public final AppCompatTextView tvServiceTime;

  private ActivityServiceDetailBinding(@NonNull MultipleStatusView rootView,
      @NonNull MultipleStatusView multipleStatusView,
      @NonNull RecyclerView rvNotSuitableCandidate, @NonNull RecyclerView rvServiceEfficacy,
      @NonNull RecyclerView rvServiceTools, @NonNull RecyclerView rvSuitableCandidate,
      @NonNull AppCompatTextView tvServiceName, @NonNull AppCompatTextView tvServiceProcess,
      @NonNull AppCompatTextView tvServiceTime) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.rvNotSuitableCandidate = rvNotSuitableCandidate;
    this.rvServiceEfficacy = rvServiceEfficacy;
    this.rvServiceTools = rvServiceTools;
    this.rvSuitableCandidate = rvSuitableCandidate;
    this.tvServiceName = tvServiceName;
    this.tvServiceProcess = tvServiceProcess;
    this.tvServiceTime = tvServiceTime;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below by addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast rather than looked up, so it can never be reported as missing. A root of
      // another type throws ClassCastException here, before any child lookup runs.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      // The order of lookups decides which id is reported. For example, with rv_service_tools and
      // tv_service_time both absent, rv_service_tools is named and the later lookups never run.
      id = R.id.rv_not_suitable_candidate;
      // The lookup result is assigned to RecyclerView, so a view of another class under this id
      // throws ClassCastException rather than the missing-view message.
      RecyclerView rvNotSuitableCandidate = rootView.findViewById(id);
      if (rvNotSuitableCandidate == null) {
        break missingId;
      }

      id = R.id.rv_service_efficacy;
      RecyclerView rvServiceEfficacy = rootView.findViewById(id);
      if (rvServiceEfficacy == null) {
        break missingId;
      }

      id = R.id.rv_service_tools;
      RecyclerView rvServiceTools = rootView.findViewById(id);
      if (rvServiceTools == null) {
        break missingId;
      }

      id = R.id.rv_suitable_candidate;
      RecyclerView rvSuitableCandidate = rootView.findViewById(id);
      if (rvSuitableCandidate == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      AppCompatTextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_process;
      AppCompatTextView tvServiceProcess = rootView.findViewById(id);
      if (tvServiceProcess == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      AppCompatTextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      // The root is passed twice: once for getRoot and once for the public multipleStatusView
      // field.
      return new ActivityServiceDetailBinding((MultipleStatusView) rootView, multipleStatusView,
          rvNotSuitableCandidate, rvServiceEfficacy, rvServiceTools, rvSuitableCandidate,
          tvServiceName, tvServiceProcess, tvServiceTime);
    }
    // Reached only when a lookup fails. The id is turned into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
