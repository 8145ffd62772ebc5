/*
 * Binds the views of the R.layout.activity_order_detail layout to typed final fields, so callers
 * reach each one without repeated lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds every required child by ID in a fixed order, stops at the first one
 * that is absent and throws with that ID's resource name. If all are found, it passes them to the
 * private constructor. The root must be a MultipleStatusView and is stored twice: as rootView for
 * getRoot and as the public multipleStatusView field. Once built, an instance only holds
 * references and never looks views up again.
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
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is set once
 * and is non-null, because bind rejects absent views before it constructs anything.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * This is the same object as multipleStatusView. getRoot returns it with the narrower
   * MultipleStatusView type instead of the plain View the interface declares.
   */
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clServiceInfoView;

  @NonNull
  public final AppCompatImageView ivServiceType;

  /**
   * Declared as a plain View, so bind accepts any view class under R.id.line, and callers need a
   * cast to reach subclass methods.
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
   * Not found as a child: bind casts the root itself into this field, so it is the same instance
   * that getRoot() returns.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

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
  public final AppCompatTextView tvPriceText;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final AppCompatTextView tvServiceNotStart;

  @NonNull
  public final AppCompatTextView tvServiceNumber;

  @NonNull
  public final AppCompatTextView tvServicePrice;

  @NonNull
  public final AppCompatTextView tvServiceTime;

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
   * Only bind calls this, passing the views in exactly this parameter order. Many adjacent
   * parameters share a type, so swapping two arguments still compiles but wires the wrong view to
   * a field.
   */
  private ActivityOrderDetailBinding(@NonNull MultipleStatusView rootView,
      @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout clServiceInfoView,
      @NonNull AppCompatImageView ivServiceType, @NonNull View line,
      @NonNull LinearLayoutCompat llContactUser, @NonNull LinearLayoutCompat llCopyAddress,
      @NonNull LinearLayoutCompat llOrderAssistant, @NonNull LinearLayoutCompat llOrderNavigation,
      @NonNull MultipleStatusView multipleStatusView,
      @NonNull AppCompatTextView tvContactAddressText,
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
      @NonNull AppCompatTextView tvPriceText, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvServiceName, @NonNull AppCompatTextView tvServiceNotStart,
      @NonNull AppCompatTextView tvServiceNumber, @NonNull AppCompatTextView tvServicePrice,
      @NonNull AppCompatTextView tvServiceTime, @NonNull AppCompatTextView tvServiceType,
      @NonNull AppCompatTextView tvStartOff, @NonNull AppCompatTextView tvTotalMoney,
      @NonNull AppCompatTextView tvTotalMoneyText,
      @NonNull AppCompatTextView tvUserOrderAppointmentTime,
      @NonNull AppCompatTextView tvUserOrderAppointmentTimeText) {
    // Plain stores with no checks, since bind has already thrown for any null before calling here.
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.clServiceInfoView = clServiceInfoView;
    this.ivServiceType = ivServiceType;
    this.line = line;
    this.llContactUser = llContactUser;
    this.llCopyAddress = llCopyAddress;
    this.llOrderAssistant = llOrderAssistant;
    this.llOrderNavigation = llOrderNavigation;
    this.multipleStatusView = multipleStatusView;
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
    this.tvPriceText = tvPriceText;
    this.tvRemark = tvRemark;
    this.tvServiceName = tvServiceName;
    this.tvServiceNotStart = tvServiceNotStart;
    this.tvServiceNumber = tvServiceNumber;
    this.tvServicePrice = tvServicePrice;
    this.tvServiceTime = tvServiceTime;
    this.tvServiceType = tvServiceType;
    this.tvStartOff = tvStartOff;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoneyText = tvTotalMoneyText;
    this.tvUserOrderAppointmentTime = tvUserOrderAppointmentTime;
    this.tvUserOrderAppointmentTimeText = tvUserOrderAppointmentTimeText;
  }

  /**
   * Returns the root that bind was given, unchanged.
   */
  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, so the
    // layout_* attributes on the layout's root element are not applied until the view is added
    // somewhere with its own params.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it. The layout is always inflated detached, and attaching is done by hand before
   * bind runs.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while still returning the layout's own root. bind needs that root, because the parent would
    // not be a MultipleStatusView holding these IDs.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so if bind then throws for a missing view, the new root
      // has already been added to parent.
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the root was attached.
    return bind(root);
  }

  /**
   * Works on any already inflated view. rootView must be a MultipleStatusView, and every listed ID
   * must be found on it or among its descendants.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // This is a labeled block. Each failed null check breaks out of it, skipping the return and
    // landing on the error path after the block. The success path returns inside the block, so
    // code after it runs only after a break.
    missingId: {
      // Lookups run in field order and stop at the first missing ID. If both cl_bottom_view and
      // tv_remark are absent, only cl_bottom_view is reported.
      id = R.id.cl_bottom_view;
      // findViewById searches rootView and its descendants. Assigning its generic result to a
      // typed local inserts a cast, so a view of another class under this ID fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clBottomView = rootView.findViewById(id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cl_service_info_view;
      ConstraintLayout clServiceInfoView = rootView.findViewById(id);
      if (clServiceInfoView == null) {
        break missingId;
      }

      id = R.id.iv_service_type;
      AppCompatImageView ivServiceType = rootView.findViewById(id);
      if (ivServiceType == null) {
        break missingId;
      }

      id = R.id.line;
      // If the layout repeats an ID, whichever matching view findViewById reaches first is the one
      // bound.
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

      // This casts the root itself and runs only after the eight lookups above succeed. If one of
      // those is missing, a root of the wrong type still produces the missing-view exception;
      // otherwise it fails with ClassCastException here.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      id = R.id.tv_contact_address_text;
      AppCompatTextView tvContactAddressText = rootView.findViewById(id);
      if (tvContactAddressText == null) {
        break missingId;
      }

      // From here the lookups continue in alphabetical order of ID, which matches the
      // constructor's parameter order.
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

      id = R.id.tv_price_text;
      AppCompatTextView tvPriceText = rootView.findViewById(id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      AppCompatTextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_not_start;
      AppCompatTextView tvServiceNotStart = rootView.findViewById(id);
      if (tvServiceNotStart == null) {
        break missingId;
      }

      id = R.id.tv_service_number;
      AppCompatTextView tvServiceNumber = rootView.findViewById(id);
      if (tvServiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_service_price;
      AppCompatTextView tvServicePrice = rootView.findViewById(id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      AppCompatTextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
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

      // This is the last required lookup. Adding a view to the binding needs its own
      // lookup-and-break step here, a field, and a constructor parameter in the matching position.
      id = R.id.tv_user_order_appointment_time_text;
      AppCompatTextView tvUserOrderAppointmentTimeText = rootView.findViewById(id);
      if (tvUserOrderAppointmentTimeText == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and is also passed as multipleStatusView,
      // so both parameters get the same object. The argument order must match the constructor's
      // parameter list one for one.
      return new ActivityOrderDetailBinding((MultipleStatusView) rootView, clBottomView,
          clServiceInfoView, ivServiceType, line, llContactUser, llCopyAddress, llOrderAssistant,
          llOrderNavigation, multipleStatusView, tvContactAddressText, tvContactInfoText,
          tvCouponDeduction, tvCouponDeductionText, tvFare, tvFareText, tvMassagistNotOrder,
          tvOrderAddTime, tvOrderAddress, tvOrderAppointmentTime, tvOrderContact,
          tvOrderContactPhone, tvOrderDistance, tvOrderEndTime, tvOrderLandmark,
          tvOrderMakeDifference, tvOrderMakeDifferenceText, tvOrderNumber, tvOrderReceiving,
          tvOrderReceivingOrderTime, tvOrderStartTime, tvOrderStatus, tvPriceText, tvRemark,
          tvServiceName, tvServiceNotStart, tvServiceNumber, tvServicePrice, tvServiceTime,
          tvServiceType, tvStartOff, tvTotalMoney, tvTotalMoneyText, tvUserOrderAppointmentTime,
          tvUserOrderAppointmentTimeText);
    }
    // Reached only through a break. id still holds the ID whose lookup returned null, and
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // instance. If tv_remark were the first absent view, the message would end in id/tv_remark.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
