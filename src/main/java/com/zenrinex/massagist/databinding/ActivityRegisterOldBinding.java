/*
 * Holds typed references to the views of the activity_register_old layout: a scrolling form with
 * phone and verification-code inputs, ID card areas, fare rows and labels. Callers get an instance
 * from one of the inflate overloads, which build the view tree, or from bind, which takes a tree
 * that already exists. Both routes end in bind. bind looks up each view by id under the given root
 * and passes the results to the private constructor. If any id is absent, it fails with a
 * NullPointerException naming that id. After construction only final references are stored, so
 * getRoot and every public field return the same views for the object's lifetime.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class ActivityRegisterOldBinding implements ViewBinding {
  /**
   * Top of the tree, kept private and exposed through getRoot; bind casts its argument to this
   * type, so a root of another class can never reach the constructor.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and is set once from a lookup that bind has already checked
   * for null, so code holding a binding can use the fields without null checks.
   */
  @NonNull
  public final AppCompatButton btnNextStep;

  @NonNull
  public final ConstraintLayout clIdCardUploadTipsView;

  @NonNull
  public final ConstraintLayout clIdCardView;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etSelfIntroduction;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final AppCompatImageView ivFreeFare;

  @NonNull
  public final AppCompatImageView ivIdCard;

  @NonNull
  public final AppCompatImageView ivOneWayFare;

  @NonNull
  public final AppCompatImageView ivRoundTripFare;

  /**
   * The line fields are typed as plain View, so only View methods are available on them without a
   * cast, and any view class carrying these ids satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final LinearLayoutCompat llFreeFareView;

  @NonNull
  public final LinearLayoutCompat llIdCardUploadingView;

  @NonNull
  public final LinearLayoutCompat llOneWayFareView;

  @NonNull
  public final LinearLayoutCompat llRoundTripFareView;

  @NonNull
  public final AppCompatTextView tvCanClickModificationText1;

  @NonNull
  public final AppCompatTextView tvCanClickModificationText2;

  @NonNull
  public final AppCompatTextView tvDepartAddress;

  @NonNull
  public final AppCompatTextView tvDepartAddressText;

  @NonNull
  public final AppCompatTextView tvEnterCity;

  @NonNull
  public final AppCompatTextView tvEnterCityText;

  @NonNull
  public final AppCompatTextView tvFreeFare;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvIdCardNumber;

  @NonNull
  public final AppCompatTextView tvIdCardNumberText;

  @NonNull
  public final AppCompatTextView tvIdCardUploadFailed;

  @NonNull
  public final AppCompatTextView tvKilometre;

  @NonNull
  public final AppCompatTextView tvOneWayFare;

  @NonNull
  public final AppCompatTextView tvOrderDistance;

  @NonNull
  public final AppCompatTextView tvOrderDistanceText;

  @NonNull
  public final AppCompatTextView tvPhoneText;

  @NonNull
  public final AppCompatTextView tvRealName;

  @NonNull
  public final AppCompatTextView tvRealNameText;

  @NonNull
  public final AppCompatTextView tvRegisterFillInInfoText;

  @NonNull
  public final AppCompatTextView tvRegisterNameTips;

  @NonNull
  public final AppCompatTextView tvRoundTripFare;

  @NonNull
  public final AppCompatTextView tvSelfIntroductionText;

  @NonNull
  public final AppCompatTextView tvVerificationCodeText;

  @NonNull
  public final AppCompatTextView tvWorkingExperience;

  @NonNull
  public final AppCompatTextView tvWorkingExperienceText;

  @NonNull
  public final AppCompatTextView tvYear;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument.
   * Parameters, fields and the argument list in bind all follow the same order, sorted by id name.
   * Because many parameters share a type, swapping two arguments would still compile, so a new
   * view must go in the same place in all three lists.
   */
  private ActivityRegisterOldBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnNextStep, @NonNull ConstraintLayout clIdCardUploadTipsView,
      @NonNull ConstraintLayout clIdCardView, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etSelfIntroduction, @NonNull AppCompatEditText etVerificationCode,
      @NonNull AppCompatImageView ivFreeFare, @NonNull AppCompatImageView ivIdCard,
      @NonNull AppCompatImageView ivOneWayFare, @NonNull AppCompatImageView ivRoundTripFare,
      @NonNull View line1, @NonNull View line2, @NonNull View line6, @NonNull View line7,
      @NonNull View line8, @NonNull View line9, @NonNull LinearLayoutCompat llFreeFareView,
      @NonNull LinearLayoutCompat llIdCardUploadingView,
      @NonNull LinearLayoutCompat llOneWayFareView,
      @NonNull LinearLayoutCompat llRoundTripFareView,
      @NonNull AppCompatTextView tvCanClickModificationText1,
      @NonNull AppCompatTextView tvCanClickModificationText2,
      @NonNull AppCompatTextView tvDepartAddress, @NonNull AppCompatTextView tvDepartAddressText,
      @NonNull AppCompatTextView tvEnterCity, @NonNull AppCompatTextView tvEnterCityText,
      @NonNull AppCompatTextView tvFreeFare, @NonNull AppCompatTextView tvGetCode,
      @NonNull AppCompatTextView tvIdCardNumber, @NonNull AppCompatTextView tvIdCardNumberText,
      @NonNull AppCompatTextView tvIdCardUploadFailed, @NonNull AppCompatTextView tvKilometre,
      @NonNull AppCompatTextView tvOneWayFare, @NonNull AppCompatTextView tvOrderDistance,
      @NonNull AppCompatTextView tvOrderDistanceText, @NonNull AppCompatTextView tvPhoneText,
      @NonNull AppCompatTextView tvRealName, @NonNull AppCompatTextView tvRealNameText,
      @NonNull AppCompatTextView tvRegisterFillInInfoText,
      @NonNull AppCompatTextView tvRegisterNameTips, @NonNull AppCompatTextView tvRoundTripFare,
      @NonNull AppCompatTextView tvSelfIntroductionText,
      @NonNull AppCompatTextView tvVerificationCodeText,
      @NonNull AppCompatTextView tvWorkingExperience,
      @NonNull AppCompatTextView tvWorkingExperienceText, @NonNull AppCompatTextView tvYear) {
    // Plain assignment only. No view is inspected or configured here, so text and listeners are
    // left to whoever holds the binding.
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.clIdCardUploadTipsView = clIdCardUploadTipsView;
    this.clIdCardView = clIdCardView;
    this.etPhone = etPhone;
    this.etSelfIntroduction = etSelfIntroduction;
    this.etVerificationCode = etVerificationCode;
    this.ivFreeFare = ivFreeFare;
    this.ivIdCard = ivIdCard;
    this.ivOneWayFare = ivOneWayFare;
    this.ivRoundTripFare = ivRoundTripFare;
    this.line1 = line1;
    this.line2 = line2;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.llFreeFareView = llFreeFareView;
    this.llIdCardUploadingView = llIdCardUploadingView;
    this.llOneWayFareView = llOneWayFareView;
    this.llRoundTripFareView = llRoundTripFareView;
    this.tvCanClickModificationText1 = tvCanClickModificationText1;
    this.tvCanClickModificationText2 = tvCanClickModificationText2;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartAddressText = tvDepartAddressText;
    this.tvEnterCity = tvEnterCity;
    this.tvEnterCityText = tvEnterCityText;
    this.tvFreeFare = tvFreeFare;
    this.tvGetCode = tvGetCode;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvIdCardNumberText = tvIdCardNumberText;
    this.tvIdCardUploadFailed = tvIdCardUploadFailed;
    this.tvKilometre = tvKilometre;
    this.tvOneWayFare = tvOneWayFare;
    this.tvOrderDistance = tvOrderDistance;
    this.tvOrderDistanceText = tvOrderDistanceText;
    this.tvPhoneText = tvPhoneText;
    this.tvRealName = tvRealName;
    this.tvRealNameText = tvRealNameText;
    this.tvRegisterFillInInfoText = tvRegisterFillInInfoText;
    this.tvRegisterNameTips = tvRegisterNameTips;
    this.tvRoundTripFare = tvRoundTripFare;
    this.tvSelfIntroductionText = tvSelfIntroductionText;
    this.tvVerificationCodeText = tvVerificationCodeText;
    this.tvWorkingExperience = tvWorkingExperience;
    this.tvWorkingExperienceText = tvWorkingExperienceText;
    this.tvYear = tvYear;
  }

  /**
   * Returns the NestedScrollView stored at construction, which is the same object passed to bind
   * or produced by inflate.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no parent-derived layout params and is not attached
   * anywhere, so the caller must add it to a window or container.
   */
  @NonNull
  public static ActivityRegisterOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. Setting attachToParent to true requires a non-null parent,
   * because addView is then called on parent directly.
   */
  @NonNull
  public static ActivityRegisterOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build layout params
    // suited to parent but leaves attachment to the next step. With a null parent the root is
    // created without those params.
    View root = inflater.inflate(R.layout.activity_register_old, parent, false);
    // Attaching by hand, rather than through inflate's attach flag, keeps root pointing at the
    // inflated NestedScrollView. With that flag set, LayoutInflater returns parent instead, and
    // bind's cast would then fail unless parent were itself a NestedScrollView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view of class NestedScrollView whose tree holds every listed id. findViewById also
   * checks the view itself, and when an id appears more than once it returns the first match
   * found.
   */
  @NonNull
  public static ActivityRegisterOldBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing; its id is reported in the exception.
    int id;
    // The labeled block lets any failed lookup leave with one break while id still holds the
    // failing id. Only a full pass reaches the return inside the block, so leaving the block
    // always means some view was absent.
    missingId: {
      // The id is stored before each lookup, so the exception reports exactly the step that
      // failed. For example, if tv_get_code is absent, every lookup up to tv_free_fare succeeds,
      // id holds R.id.tv_get_code when findViewById returns null, and the message names that
      // entry.
      id = R.id.btn_next_step;
      // The result of findViewById is cast to the declared variable type. A view that has the
      // right id but a different class ends in a ClassCastException, not in the missing-view error
      // below.
      AppCompatButton btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.cl_id_card_upload_tips_view;
      ConstraintLayout clIdCardUploadTipsView = rootView.findViewById(id);
      if (clIdCardUploadTipsView == null) {
        break missingId;
      }

      id = R.id.cl_id_card_view;
      ConstraintLayout clIdCardView = rootView.findViewById(id);
      if (clIdCardView == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_self_introduction;
      AppCompatEditText etSelfIntroduction = rootView.findViewById(id);
      if (etSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_free_fare;
      AppCompatImageView ivFreeFare = rootView.findViewById(id);
      if (ivFreeFare == null) {
        break missingId;
      }

      id = R.id.iv_id_card;
      AppCompatImageView ivIdCard = rootView.findViewById(id);
      if (ivIdCard == null) {
        break missingId;
      }

      id = R.id.iv_one_way_fare;
      AppCompatImageView ivOneWayFare = rootView.findViewById(id);
      if (ivOneWayFare == null) {
        break missingId;
      }

      id = R.id.iv_round_trip_fare;
      AppCompatImageView ivRoundTripFare = rootView.findViewById(id);
      if (ivRoundTripFare == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = rootView.findViewById(id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = rootView.findViewById(id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = rootView.findViewById(id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.ll_free_fare_view;
      LinearLayoutCompat llFreeFareView = rootView.findViewById(id);
      if (llFreeFareView == null) {
        break missingId;
      }

      id = R.id.ll_id_card_uploading_view;
      LinearLayoutCompat llIdCardUploadingView = rootView.findViewById(id);
      if (llIdCardUploadingView == null) {
        break missingId;
      }

      id = R.id.ll_one_way_fare_view;
      LinearLayoutCompat llOneWayFareView = rootView.findViewById(id);
      if (llOneWayFareView == null) {
        break missingId;
      }

      id = R.id.ll_round_trip_fare_view;
      LinearLayoutCompat llRoundTripFareView = rootView.findViewById(id);
      if (llRoundTripFareView == null) {
        break missingId;
      }

      id = R.id.tv_can_click_modification_text_1;
      AppCompatTextView tvCanClickModificationText1 = rootView.findViewById(id);
      if (tvCanClickModificationText1 == null) {
        break missingId;
      }

      id = R.id.tv_can_click_modification_text_2;
      AppCompatTextView tvCanClickModificationText2 = rootView.findViewById(id);
      if (tvCanClickModificationText2 == null) {
        break missingId;
      }

      id = R.id.tv_depart_address;
      AppCompatTextView tvDepartAddress = rootView.findViewById(id);
      if (tvDepartAddress == null) {
        break missingId;
      }

      id = R.id.tv_depart_address_text;
      AppCompatTextView tvDepartAddressText = rootView.findViewById(id);
      if (tvDepartAddressText == null) {
        break missingId;
      }

      id = R.id.tv_enter_city;
      AppCompatTextView tvEnterCity = rootView.findViewById(id);
      if (tvEnterCity == null) {
        break missingId;
      }

      id = R.id.tv_enter_city_text;
      AppCompatTextView tvEnterCityText = rootView.findViewById(id);
      if (tvEnterCityText == null) {
        break missingId;
      }

      id = R.id.tv_free_fare;
      AppCompatTextView tvFreeFare = rootView.findViewById(id);
      if (tvFreeFare == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      AppCompatTextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_id_card_number;
      AppCompatTextView tvIdCardNumber = rootView.findViewById(id);
      if (tvIdCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_id_card_number_text;
      AppCompatTextView tvIdCardNumberText = rootView.findViewById(id);
      if (tvIdCardNumberText == null) {
        break missingId;
      }

      id = R.id.tv_id_card_upload_failed;
      AppCompatTextView tvIdCardUploadFailed = rootView.findViewById(id);
      if (tvIdCardUploadFailed == null) {
        break missingId;
      }

      id = R.id.tv_kilometre;
      AppCompatTextView tvKilometre = rootView.findViewById(id);
      if (tvKilometre == null) {
        break missingId;
      }

      id = R.id.tv_one_way_fare;
      AppCompatTextView tvOneWayFare = rootView.findViewById(id);
      if (tvOneWayFare == null) {
        break missingId;
      }

      id = R.id.tv_order_distance;
      AppCompatTextView tvOrderDistance = rootView.findViewById(id);
      if (tvOrderDistance == null) {
        break missingId;
      }

      id = R.id.tv_order_distance_text;
      AppCompatTextView tvOrderDistanceText = rootView.findViewById(id);
      if (tvOrderDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      AppCompatTextView tvPhoneText = rootView.findViewById(id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      AppCompatTextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_real_name_text;
      AppCompatTextView tvRealNameText = rootView.findViewById(id);
      if (tvRealNameText == null) {
        break missingId;
      }

      id = R.id.tv_register_fill_in_info_text;
      AppCompatTextView tvRegisterFillInInfoText = rootView.findViewById(id);
      if (tvRegisterFillInInfoText == null) {
        break missingId;
      }

      id = R.id.tv_register_name_tips;
      AppCompatTextView tvRegisterNameTips = rootView.findViewById(id);
      if (tvRegisterNameTips == null) {
        break missingId;
      }

      id = R.id.tv_round_trip_fare;
      AppCompatTextView tvRoundTripFare = rootView.findViewById(id);
      if (tvRoundTripFare == null) {
        break missingId;
      }

      id = R.id.tv_self_introduction_text;
      AppCompatTextView tvSelfIntroductionText = rootView.findViewById(id);
      if (tvSelfIntroductionText == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_text;
      AppCompatTextView tvVerificationCodeText = rootView.findViewById(id);
      if (tvVerificationCodeText == null) {
        break missingId;
      }

      id = R.id.tv_working_experience;
      AppCompatTextView tvWorkingExperience = rootView.findViewById(id);
      if (tvWorkingExperience == null) {
        break missingId;
      }

      id = R.id.tv_working_experience_text;
      AppCompatTextView tvWorkingExperienceText = rootView.findViewById(id);
      if (tvWorkingExperienceText == null) {
        break missingId;
      }

      // tv_year is the last lookup. A new view needs its own step of this shape, with id set
      // first, before the return, plus a matching constructor parameter and field.
      id = R.id.tv_year;
      AppCompatTextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to NestedScrollView happens here, after
      // the lookups. So a wrong root type with all ids present ends in a ClassCastException, while
      // a wrong root type missing an id ends in the NullPointerException below.
      return new ActivityRegisterOldBinding((NestedScrollView) rootView, btnNextStep,
          clIdCardUploadTipsView, clIdCardView, etPhone, etSelfIntroduction, etVerificationCode,
          ivFreeFare, ivIdCard, ivOneWayFare, ivRoundTripFare, line1, line2, line6, line7, line8,
          line9, llFreeFareView, llIdCardUploadingView, llOneWayFareView, llRoundTripFareView,
          tvCanClickModificationText1, tvCanClickModificationText2, tvDepartAddress,
          tvDepartAddressText, tvEnterCity, tvEnterCityText, tvFreeFare, tvGetCode, tvIdCardNumber,
          tvIdCardNumberText, tvIdCardUploadFailed, tvKilometre, tvOneWayFare, tvOrderDistance,
          tvOrderDistanceText, tvPhoneText, tvRealName, tvRealNameText, tvRegisterFillInInfoText,
          tvRegisterNameTips, tvRoundTripFare, tvSelfIntroductionText, tvVerificationCodeText,
          tvWorkingExperience, tvWorkingExperienceText, tvYear);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // in the tv_get_code example the message ends in id/tv_get_code rather than showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding, and
    // the @NonNull return holds on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
