/*
 * Binds the activity_order_details_m layout to an object with typed, non-null references to its
 * MultipleStatusView root and its named child views. Both inflate overloads lead to bind, and bind
 * is the only caller of the private constructor. bind looks up each child by resource id in a
 * fixed order. If any lookup returns null, it jumps out of the labeled block and throws a
 * NullPointerException that names the missing id. A binding object therefore only exists once
 * every listed view was found. All fields are final, so the references stay fixed for the life of
 * the binding.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.widget.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrinex.massagist.R;

/**
 * @desc 订单详情页
 */
public final class ActivityOrderDetailsMBinding implements ViewBinding {
  /**
   * Same object as multipleStatusView: bind casts the view it was given and passes it both as the
   * root and as that field.
   */
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final AppCompatImageView ivServiceType;

  /**
   * Declared as a plain View, so a view with the line id needs no narrower type to pass bind; the
   * lookup fails only if the id is absent.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llContactUser;

  @NonNull
  public final LinearLayoutCompat llCopyAddress;

  @NonNull
  public final LinearLayoutCompat llOrderAssistant;

  @NonNull
  public final LinearLayoutCompat llOrderNavigation;

  /**
   * Not found by id like the other fields. bind casts the root view itself, so this is always the
   * same instance that getRoot returns.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView rvServiceProject;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvArrive;

  @NonNull
  public final AppCompatTextView tvContactAddressText;

  @NonNull
  public final AppCompatTextView tvContactInfoText;

  @NonNull
  public final AppCompatTextView tvCouponDeduction;

  @NonNull
  public final AppCompatTextView tvCouponDeductionText;

  @NonNull
  public final AppCompatTextView tvFare;

  @NonNull
  public final AppCompatTextView tvFareText;

  @NonNull
  public final AppCompatTextView tvMassagistNotOrder;

  @NonNull
  public final AppCompatTextView tvOrderAddTime;

  @NonNull
  public final AppCompatTextView tvOrderAddress;

  @NonNull
  public final AppCompatTextView tvOrderAppointmentTime;

  @NonNull
  public final AppCompatTextView tvOrderContact;

  @NonNull
  public final AppCompatTextView tvOrderContactPhone;

  @NonNull
  public final AppCompatTextView tvOrderDistance;

  @NonNull
  public final AppCompatTextView tvOrderEndTime;

  @NonNull
  public final AppCompatTextView tvOrderLandmark;

  @NonNull
  public final AppCompatTextView tvOrderMakeDifference;

  @NonNull
  public final AppCompatTextView tvOrderMakeDifferenceText;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvOrderReceiving;

  @NonNull
  public final AppCompatTextView tvOrderReceivingOrderTime;

  @NonNull
  public final AppCompatTextView tvOrderStartTime;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvServiceNotStart;

  @NonNull
  public final AppCompatTextView tvServiceType;

  @NonNull
  public final AppCompatTextView tvStartOff;

  @NonNull
  public final AppCompatTextView tvTotalMoney;

  @NonNull
  public final AppCompatTextView tvTotalMoneyText;

  @NonNull
  public final AppCompatTextView tvUserOrderAppointmentTime;

  @NonNull
  public final AppCompatTextView tvUserOrderAppointmentTimeText;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. The
   * constructor just stores the references and checks nothing itself.
   */
  private ActivityOrderDetailsMBinding(@NonNull MultipleStatusView rootView,
      @NonNull ConstraintLayout clBottomView, @NonNull AppCompatImageView ivServiceType,
      @NonNull View line, @NonNull LinearLayoutCompat llContactUser,
      @NonNull LinearLayoutCompat llCopyAddress, @NonNull LinearLayoutCompat llOrderAssistant,
      @NonNull LinearLayoutCompat llOrderNavigation, @NonNull MultipleStatusView multipleStatusView,
      @NonNull RecyclerView rvServiceProject, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvArrive, @NonNull AppCompatTextView tvContactAddressText,
      @NonNull AppCompatTextView tvContactInfoText, @NonNull AppCompatTextView tvCouponDeduction,
      @NonNull AppCompatTextView tvCouponDeductionText, @NonNull AppCompatTextView tvFare,
      @NonNull AppCompatTextView tvFareText, @NonNull AppCompatTextView tvMassagistNotOrder,
      @NonNull AppCompatTextView tvOrderAddTime, @NonNull AppCompatTextView tvOrderAddress,
      @NonNull AppCompatTextView tvOrderAppointmentTime, @NonNull AppCompatTextView tvOrderContact,
      @NonNull AppCompatTextView tvOrderContactPhone, @NonNull AppCompatTextView tvOrderDistance,
      @NonNull AppCompatTextView tvOrderEndTime, @NonNull AppCompatTextView tvOrderLandmark,
      @NonNull AppCompatTextView tvOrderMakeDifference,
      @NonNull AppCompatTextView tvOrderMakeDifferenceText,
      @NonNull AppCompatTextView tvOrderNumber, @NonNull AppCompatTextView tvOrderReceiving,
      @NonNull AppCompatTextView tvOrderReceivingOrderTime,
      @NonNull AppCompatTextView tvOrderStartTime, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvServiceNotStart,
      @NonNull AppCompatTextView tvServiceType, @NonNull AppCompatTextView tvStartOff,
      @NonNull AppCompatTextView tvTotalMoney, @NonNull AppCompatTextView tvTotalMoneyText,
      @NonNull AppCompatTextView tvUserOrderAppointmentTime,
      @NonNull AppCompatTextView tvUserOrderAppointmentTimeText) {
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.ivServiceType = ivServiceType;
    this.line = line;
    this.llContactUser = llContactUser;
    this.llCopyAddress = llCopyAddress;
    this.llOrderAssistant = llOrderAssistant;
    this.llOrderNavigation = llOrderNavigation;
    this.multipleStatusView = multipleStatusView;
    this.rvServiceProject = rvServiceProject;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvArrive = tvArrive;
    this.tvContactAddressText = tvContactAddressText;
    this.tvContactInfoText = tvContactInfoText;
    this.tvCouponDeduction = tvCouponDeduction;
    this.tvCouponDeductionText = tvCouponDeductionText;
    this.tvFare = tvFare;
    this.tvFareText = tvFareText;
    this.tvMassagistNotOrder = tvMassagistNotOrder;
    this.tvOrderAddTime = tvOrderAddTime;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderAppointmentTime = tvOrderAppointmentTime;
    this.tvOrderContact = tvOrderContact;
    this.tvOrderContactPhone = tvOrderContactPhone;
    this.tvOrderDistance = tvOrderDistance;
    this.tvOrderEndTime = tvOrderEndTime;
    this.tvOrderLandmark = tvOrderLandmark;
    this.tvOrderMakeDifference = tvOrderMakeDifference;
    this.tvOrderMakeDifferenceText = tvOrderMakeDifferenceText;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderReceiving = tvOrderReceiving;
    this.tvOrderReceivingOrderTime = tvOrderReceivingOrderTime;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRemark = tvRemark;
    this.tvServiceNotStart = tvServiceNotStart;
    this.tvServiceType = tvServiceType;
    this.tvStartOff = tvStartOff;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoneyText = tvTotalMoneyText;
    this.tvUserOrderAppointmentTime = tvUserOrderAppointmentTime;
    this.tvUserOrderAppointmentTimeText = tvUserOrderAppointmentTimeText;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    // Returns the view given to bind, which callers pass to setContentView or add to a parent. It
    // is not a separate child of the layout.
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root therefore gets no layout params generated from
   * a parent, and the caller decides where to place getRoot().
   */
  @NonNull
  public static ActivityOrderDetailsMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly.
   */
  @NonNull
  public static ActivityOrderDetailsMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when a parent is given. The inflater uses the parent
    // only to build matching layout params, so the call returns the layout's own root rather than
    // the parent. That root is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.activity_order_details_m, parent, false);
    // Attaching by hand after inflation gives the same end result as letting the inflater attach,
    // but it keeps the root view in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view whose tree holds every listed id and whose root is a MultipleStatusView.
   * findViewById searches the root and all its descendants, so nested views are found too. Each
   * lookup is assigned to a typed local. If a view with the right id has a different class, the
   * assignment throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityOrderDetailsMBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that came back
    // null, and the error message below reads it.
    int id;
    // Labeled block used as a jump target: each null check breaks out of it and skips the return
    // at its end. Control reaches the code after the block only when a view is missing.
    missingId: {
      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = rootView.findViewById(id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.iv_service_type;
      AppCompatImageView ivServiceType = rootView.findViewById(id);
      if (ivServiceType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_contact_user;
      LinearLayoutCompat llContactUser = rootView.findViewById(id);
      if (llContactUser == null) {
        break missingId;
      }

      id = R.id.ll_copy_address;
      LinearLayoutCompat llCopyAddress = rootView.findViewById(id);
      if (llCopyAddress == null) {
        break missingId;
      }

      id = R.id.ll_order_assistant;
      LinearLayoutCompat llOrderAssistant = rootView.findViewById(id);
      if (llOrderAssistant == null) {
        break missingId;
      }

      id = R.id.ll_order_navigation;
      LinearLayoutCompat llOrderNavigation = rootView.findViewById(id);
      if (llOrderNavigation == null) {
        break missingId;
      }

      // Casts the root instead of searching for it. If the inflated root is not a
      // MultipleStatusView, this throws ClassCastException here, after the earlier lookups have
      // already succeeded.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      id = R.id.rv_service_project;
      RecyclerView rvServiceProject = rootView.findViewById(id);
      if (rvServiceProject == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The lookups run in this fixed order and stop at the first null. If both tv_arrive and
      // tv_remark are absent, only tv_arrive is reported, because its break comes first.
      id = R.id.tv_arrive;
      AppCompatTextView tvArrive = rootView.findViewById(id);
      if (tvArrive == null) {
        break missingId;
      }

      id = R.id.tv_contact_address_text;
      AppCompatTextView tvContactAddressText = rootView.findViewById(id);
      if (tvContactAddressText == null) {
        break missingId;
      }

      id = R.id.tv_contact_info_text;
      AppCompatTextView tvContactInfoText = rootView.findViewById(id);
      if (tvContactInfoText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_deduction;
      AppCompatTextView tvCouponDeduction = rootView.findViewById(id);
      if (tvCouponDeduction == null) {
        break missingId;
      }

      id = R.id.tv_coupon_deduction_text;
      AppCompatTextView tvCouponDeductionText = rootView.findViewById(id);
      if (tvCouponDeductionText == null) {
        break missingId;
      }

      id = R.id.tv_fare;
      AppCompatTextView tvFare = rootView.findViewById(id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tv_fare_text;
      AppCompatTextView tvFareText = rootView.findViewById(id);
      if (tvFareText == null) {
        break missingId;
      }

      id = R.id.tv_massagist_not_order;
      AppCompatTextView tvMassagistNotOrder = rootView.findViewById(id);
      if (tvMassagistNotOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_add_time;
      AppCompatTextView tvOrderAddTime = rootView.findViewById(id);
      if (tvOrderAddTime == null) {
        break missingId;
      }

      id = R.id.tv_order_address;
      AppCompatTextView tvOrderAddress = rootView.findViewById(id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_appointment_time;
      AppCompatTextView tvOrderAppointmentTime = rootView.findViewById(id);
      if (tvOrderAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_order_contact;
      AppCompatTextView tvOrderContact = rootView.findViewById(id);
      if (tvOrderContact == null) {
        break missingId;
      }

      id = R.id.tv_order_contact_phone;
      AppCompatTextView tvOrderContactPhone = rootView.findViewById(id);
      if (tvOrderContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_order_distance;
      AppCompatTextView tvOrderDistance = rootView.findViewById(id);
      if (tvOrderDistance == null) {
        break missingId;
      }

      id = R.id.tv_order_end_time;
      AppCompatTextView tvOrderEndTime = rootView.findViewById(id);
      if (tvOrderEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_landmark;
      AppCompatTextView tvOrderLandmark = rootView.findViewById(id);
      if (tvOrderLandmark == null) {
        break missingId;
      }

      id = R.id.tv_order_make_difference;
      AppCompatTextView tvOrderMakeDifference = rootView.findViewById(id);
      if (tvOrderMakeDifference == null) {
        break missingId;
      }

      id = R.id.tv_order_make_difference_text;
      AppCompatTextView tvOrderMakeDifferenceText = rootView.findViewById(id);
      if (tvOrderMakeDifferenceText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      AppCompatTextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_receiving;
      AppCompatTextView tvOrderReceiving = rootView.findViewById(id);
      if (tvOrderReceiving == null) {
        break missingId;
      }

      id = R.id.tv_order_receiving_order_time;
      AppCompatTextView tvOrderReceivingOrderTime = rootView.findViewById(id);
      if (tvOrderReceivingOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      AppCompatTextView tvOrderStartTime = rootView.findViewById(id);
      if (tvOrderStartTime == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_service_not_start;
      AppCompatTextView tvServiceNotStart = rootView.findViewById(id);
      if (tvServiceNotStart == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      AppCompatTextView tvServiceType = rootView.findViewById(id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_start_off;
      AppCompatTextView tvStartOff = rootView.findViewById(id);
      if (tvStartOff == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      AppCompatTextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money_text;
      AppCompatTextView tvTotalMoneyText = rootView.findViewById(id);
      if (tvTotalMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_user_order_appointment_time;
      AppCompatTextView tvUserOrderAppointmentTime = rootView.findViewById(id);
      if (tvUserOrderAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_user_order_appointment_time_text;
      AppCompatTextView tvUserOrderAppointmentTimeText = rootView.findViewById(id);
      if (tvUserOrderAppointmentTimeText == null) {
        break missingId;
      }

      // Passes the cast root twice: once for the private rootView field and once, via the
      // multipleStatusView local, for the public field. Both point to the same view.
      return new ActivityOrderDetailsMBinding((MultipleStatusView) rootView, clBottomView,
          ivServiceType, line, llContactUser, llCopyAddress, llOrderAssistant, llOrderNavigation,
          multipleStatusView, rvServiceProject, smartRefreshLayout, tvArrive, tvContactAddressText,
          tvContactInfoText, tvCouponDeduction, tvCouponDeductionText, tvFare, tvFareText,
          tvMassagistNotOrder, tvOrderAddTime, tvOrderAddress, tvOrderAppointmentTime,
          tvOrderContact, tvOrderContactPhone, tvOrderDistance, tvOrderEndTime, tvOrderLandmark,
          tvOrderMakeDifference, tvOrderMakeDifferenceText, tvOrderNumber, tvOrderReceiving,
          tvOrderReceivingOrderTime, tvOrderStartTime, tvOrderStatus, tvRemark, tvServiceNotStart,
          tvServiceType, tvStartOff, tvTotalMoney, tvTotalMoneyText, tvUserOrderAppointmentTime,
          tvUserOrderAppointmentTimeText);
    }
    // Reached only through a break. id still holds the failed lookup, so the message names the
    // exact view. For example, if tv_fare is missing, id is R.id.tv_fare and getResourceName
    // returns a name of the form package:id/tv_fare.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name appended. The
    // method never returns null and never gives back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
