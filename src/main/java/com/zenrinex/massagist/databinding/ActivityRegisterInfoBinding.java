/*
 * Holds typed references to the views of the activity_register_info layout, whose root is a
 * NestedScrollView. inflate builds the tree and passes its root to bind. bind looks up each
 * required view by id in a fixed order and either hands the full set to the private constructor or
 * throws, naming the first id it could not find. Callers then read the public final fields
 * directly. Nothing here changes a view, and because every field is assigned once in the
 * constructor, an instance never holds a null.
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

public final class ActivityRegisterInfoBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, whose NestedScrollView return type lets callers use
   * scroll methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Both buttons are required views, and bind fails if either id is missing from the layout, even
   * though nothing here attaches click handling.
   */
  @NonNull
  public final AppCompatButton btnContactCustomerService;

  @NonNull
  public final AppCompatButton btnNextStep;

  /**
   * Two ConstraintLayout children separate from the root; findViewById in bind searches the whole
   * tree under the root, so these may sit at any depth.
   */
  @NonNull
  public final ConstraintLayout clIdCardUploadTipsView;

  @NonNull
  public final ConstraintLayout clIdCardView;

  @NonNull
  public final AppCompatEditText etSelfIntroduction;

  /**
   * ivFreeFare, ivOneWayFare and ivRoundTripFare line up with the llFreeFareView, llOneWayFareView
   * and llRoundTripFareView containers and the matching tv fields; each image, container and text
   * is found under its own id, so none is derived from another.
   */
  @NonNull
  public final AppCompatImageView ivFreeFare;

  @NonNull
  public final AppCompatImageView ivIdCard;

  @NonNull
  public final AppCompatImageView ivOneWayFare;

  @NonNull
  public final AppCompatImageView ivRoundTripFare;

  /**
   * Typed as plain View, unlike the other fields, and only these five line ids are required by
   * bind.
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
  public final LinearLayoutCompat llFreeFareView;

  @NonNull
  public final LinearLayoutCompat llIdCardUploadingView;

  @NonNull
  public final LinearLayoutCompat llOneWayFareView;

  @NonNull
  public final LinearLayoutCompat llRoundTripFareView;

  /**
   * Field names follow the layout ids with underscores removed and the next letter capitalised, as
   * tv_can_click_modification_text_1 becomes tvCanClickModificationText1; renaming an id means
   * renaming the field and its lookup in bind.
   */
  @NonNull
  public final AppCompatTextView tvCanClickModificationText1;

  @NonNull
  public final AppCompatTextView tvCanClickModificationText2;

  /**
   * tvDepartAddress and tvDepartAddressText are two separate views with separate ids; the same
   * pairing recurs for city, id card number, order distance, real name and working experience, so
   * a caller must pick the right one of each pair.
   */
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
  public final AppCompatTextView tvWorkingExperience;

  @NonNull
  public final AppCompatTextView tvWorkingExperienceText;

  @NonNull
  public final AppCompatTextView tvYear;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the
   * argument list in bind exactly, because many parameters share a type and a swap would still
   * compile while wiring the wrong views to fields.
   */
  private ActivityRegisterInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnContactCustomerService, @NonNull AppCompatButton btnNextStep,
      @NonNull ConstraintLayout clIdCardUploadTipsView, @NonNull ConstraintLayout clIdCardView,
      @NonNull AppCompatEditText etSelfIntroduction, @NonNull AppCompatImageView ivFreeFare,
      @NonNull AppCompatImageView ivIdCard, @NonNull AppCompatImageView ivOneWayFare,
      @NonNull AppCompatImageView ivRoundTripFare, @NonNull View line1, @NonNull View line2,
      @NonNull View line6, @NonNull View line7, @NonNull View line8,
      @NonNull LinearLayoutCompat llFreeFareView, @NonNull LinearLayoutCompat llIdCardUploadingView,
      @NonNull LinearLayoutCompat llOneWayFareView, @NonNull LinearLayoutCompat llRoundTripFareView,
      @NonNull AppCompatTextView tvCanClickModificationText1,
      @NonNull AppCompatTextView tvCanClickModificationText2,
      @NonNull AppCompatTextView tvDepartAddress, @NonNull AppCompatTextView tvDepartAddressText,
      @NonNull AppCompatTextView tvEnterCity, @NonNull AppCompatTextView tvEnterCityText,
      @NonNull AppCompatTextView tvFreeFare, @NonNull AppCompatTextView tvIdCardNumber,
      @NonNull AppCompatTextView tvIdCardNumberText,
      @NonNull AppCompatTextView tvIdCardUploadFailed, @NonNull AppCompatTextView tvKilometre,
      @NonNull AppCompatTextView tvOneWayFare, @NonNull AppCompatTextView tvOrderDistance,
      @NonNull AppCompatTextView tvOrderDistanceText, @NonNull AppCompatTextView tvRealName,
      @NonNull AppCompatTextView tvRealNameText,
      @NonNull AppCompatTextView tvRegisterFillInInfoText,
      @NonNull AppCompatTextView tvRegisterNameTips, @NonNull AppCompatTextView tvRoundTripFare,
      @NonNull AppCompatTextView tvSelfIntroductionText,
      @NonNull AppCompatTextView tvWorkingExperience,
      @NonNull AppCompatTextView tvWorkingExperienceText, @NonNull AppCompatTextView tvYear) {
    // Plain assignments with no null checks; the non-null guarantee comes entirely from bind
    // having broken out on any missing view.
    this.rootView = rootView;
    this.btnContactCustomerService = btnContactCustomerService;
    this.btnNextStep = btnNextStep;
    this.clIdCardUploadTipsView = clIdCardUploadTipsView;
    this.clIdCardView = clIdCardView;
    this.etSelfIntroduction = etSelfIntroduction;
    this.ivFreeFare = ivFreeFare;
    this.ivIdCard = ivIdCard;
    this.ivOneWayFare = ivOneWayFare;
    this.ivRoundTripFare = ivRoundTripFare;
    this.line1 = line1;
    this.line2 = line2;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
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
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvIdCardNumberText = tvIdCardNumberText;
    this.tvIdCardUploadFailed = tvIdCardUploadFailed;
    this.tvKilometre = tvKilometre;
    this.tvOneWayFare = tvOneWayFare;
    this.tvOrderDistance = tvOrderDistance;
    this.tvOrderDistanceText = tvOrderDistanceText;
    this.tvRealName = tvRealName;
    this.tvRealNameText = tvRealNameText;
    this.tvRegisterFillInInfoText = tvRegisterFillInInfoText;
    this.tvRegisterNameTips = tvRegisterNameTips;
    this.tvRoundTripFare = tvRoundTripFare;
    this.tvSelfIntroductionText = tvSelfIntroductionText;
    this.tvWorkingExperience = tvWorkingExperience;
    this.tvWorkingExperienceText = tvWorkingExperienceText;
    this.tvYear = tvYear;
  }

  /**
   * Returns the root passed to bind, the same object given to the constructor after the
   * NestedScrollView cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching, so the returned root has no layout params from a
   * parent until something adds it to one.
   */
  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so it returns the layout's own root rather than the parent,
    // which bind needs; the parent still supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_register_info, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every break leaves this labeled block before the return, so control reaches the
    // resource-name lookup only when some view is absent; views already found are dropped and
    // nothing is returned.
    missingId: {
      id = R.id.btn_contact_customer_service;
      // findViewById infers its type from this variable, so a view under this id that is not an
      // AppCompatButton throws ClassCastException here instead of producing a null and a named
      // error.
      AppCompatButton btnContactCustomerService = rootView.findViewById(id);
      if (btnContactCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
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

      id = R.id.et_self_introduction;
      AppCompatEditText etSelfIntroduction = rootView.findViewById(id);
      if (etSelfIntroduction == null) {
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
      // No cast happens for the line views since the target type is View, so only absence, not
      // widget class, can fail these lookups.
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

      id = R.id.ll_free_fare_view;
      LinearLayoutCompat llFreeFareView = rootView.findViewById(id);
      if (llFreeFareView == null) {
        break missingId;
      }

      // Worked case: if ll_id_card_uploading_view is absent while all earlier ids exist, id equals
      // R.id.ll_id_card_uploading_view when the break runs, the lookups from ll_one_way_fare_view
      // on never execute, and the exception names that id.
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

      // Lookups continue in the same pattern to the end; binding a new required view means adding
      // a field, a constructor parameter, a lookup here and an argument in the return, all in the
      // same relative order.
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

      // Last lookup; once it passes, every required view is known to be present.
      id = R.id.tv_year;
      AppCompatTextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; if bind is given a
      // root of another class, this throws ClassCastException even though every lookup succeeded.
      return new ActivityRegisterInfoBinding((NestedScrollView) rootView,
          btnContactCustomerService, btnNextStep, clIdCardUploadTipsView, clIdCardView,
          etSelfIntroduction, ivFreeFare, ivIdCard, ivOneWayFare, ivRoundTripFare, line1, line2,
          line6, line7, line8, llFreeFareView, llIdCardUploadingView, llOneWayFareView,
          llRoundTripFareView, tvCanClickModificationText1, tvCanClickModificationText2,
          tvDepartAddress, tvDepartAddressText, tvEnterCity, tvEnterCityText, tvFreeFare,
          tvIdCardNumber, tvIdCardNumberText, tvIdCardUploadFailed, tvKilometre, tvOneWayFare,
          tvOrderDistance, tvOrderDistanceText, tvRealName, tvRealNameText, tvRegisterFillInInfoText,
          tvRegisterNameTips, tvRoundTripFare, tvSelfIntroductionText, tvWorkingExperience,
          tvWorkingExperienceText, tvYear);
    }
    // getResourceName returns the full form, for example "com.zenrinex.massagist:id/tv_year",
    // which points straight at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers catching other exception types
    // will not intercept it; the message joins the fixed prefix with the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
