/*
 * Binds the views of the activity_personal_info_m layout to typed final fields, so callers can
 * reach each row, icon, text field and the status wrapper without their own lookups. Callers
 * either use inflate, which builds the view tree and hands its root to bind, or call bind directly
 * on a tree that already exists. bind finds each required view by id in a fixed order. It stops at
 * the first null result and throws a NullPointerException that names that id. Only when every
 * lookup succeeds does it call the private constructor. The root must be a MultipleStatusView, and
 * it is stored in two fields, rootView and multipleStatusView.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradano.common.weiget.CircleImageView;
import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

/**
 * Implementing ViewBinding lets generic code read the layout's root through getRoot without
 * knowing this class. After bind returns, the object only holds references and does no further
 * work.
 */
public final class ActivityPersonalInfoMBinding implements ViewBinding {
  /**
   * Holds the root of the bound tree and is returned by getRoot. bind casts the given view to
   * MultipleStatusView before it is stored here, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final CircleImageView civMassagistAvatar;

  /**
   * Each cl field is a ConstraintLayout found by id somewhere under the root. None can be null,
   * because bind throws before it reaches the constructor if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout clBindingPhone;

  @NonNull
  public final ConstraintLayout clDaytimeFareType;

  @NonNull
  public final ConstraintLayout clHealthCertificate;

  @NonNull
  public final ConstraintLayout clMassageCertificate;

  @NonNull
  public final ConstraintLayout clMassagistAvatar;

  @NonNull
  public final ConstraintLayout clMassagistNumber;

  @NonNull
  public final ConstraintLayout clMassagistType;

  @NonNull
  public final ConstraintLayout clNativePlace;

  @NonNull
  public final ConstraintLayout clOrderDistance;

  @NonNull
  public final ConstraintLayout clServiceType;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final ConstraintLayout clShop;

  @NonNull
  public final ConstraintLayout clSimilarity;

  @NonNull
  public final ConstraintLayout clWorkYears;

  /**
   * This is the only AppCompatEditText in the binding, so its text is the one value here the user
   * can type directly.
   */
  @NonNull
  public final AppCompatEditText etMassagistSelfIntroduction;

  @NonNull
  public final AppCompatImageView ivArrows1;

  @NonNull
  public final AppCompatImageView ivArrows2;

  @NonNull
  public final AppCompatImageView ivAvatarAuditFailedIcon;

  @NonNull
  public final AppCompatImageView ivHealthCertificateAuditFailedIcon;

  @NonNull
  public final AppCompatImageView ivInfoArrows1;

  @NonNull
  public final AppCompatImageView ivInfoArrows2;

  @NonNull
  public final AppCompatImageView ivInfoArrows4;

  @NonNull
  public final AppCompatImageView ivInfoArrows5;

  @NonNull
  public final AppCompatImageView ivInfoArrows6;

  @NonNull
  public final AppCompatImageView ivMassageCertificateAuditFailedIcon;

  /**
   * Refers to the same object as rootView, because bind passes the cast root into both constructor
   * slots. Changes made through either field show in the other.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final AppCompatTextView tvMassageCertificateUploadText;

  @NonNull
  public final AppCompatTextView tvMassageCertificateUploadTips;

  @NonNull
  public final AppCompatTextView tvMassagistBindingPhone;

  @NonNull
  public final AppCompatTextView tvMassagistDaytimeFareType;

  @NonNull
  public final AppCompatTextView tvMassagistNativePlace;

  @NonNull
  public final AppCompatTextView tvMassagistNumber;

  @NonNull
  public final AppCompatTextView tvMassagistOrderDistance;

  @NonNull
  public final AppCompatTextView tvMassagistServiceType;

  @NonNull
  public final AppCompatTextView tvMassagistSex;

  @NonNull
  public final AppCompatTextView tvMassagistShop;

  @NonNull
  public final AppCompatTextView tvMassagistSimilarity;

  @NonNull
  public final AppCompatTextView tvMassagistType;

  @NonNull
  public final AppCompatTextView tvMassagistWorkYears;

  /**
   * Being private, instances come only from bind, which has already checked that every argument is
   * non-null. The constructor itself checks nothing and only stores each reference.
   */
  private ActivityPersonalInfoMBinding(@NonNull MultipleStatusView rootView,
      @NonNull CircleImageView civMassagistAvatar, @NonNull ConstraintLayout clBindingPhone,
      @NonNull ConstraintLayout clDaytimeFareType, @NonNull ConstraintLayout clHealthCertificate,
      @NonNull ConstraintLayout clMassageCertificate, @NonNull ConstraintLayout clMassagistAvatar,
      @NonNull ConstraintLayout clMassagistNumber, @NonNull ConstraintLayout clMassagistType,
      @NonNull ConstraintLayout clNativePlace, @NonNull ConstraintLayout clOrderDistance,
      @NonNull ConstraintLayout clServiceType, @NonNull ConstraintLayout clSex,
      @NonNull ConstraintLayout clShop, @NonNull ConstraintLayout clSimilarity,
      @NonNull ConstraintLayout clWorkYears,
      @NonNull AppCompatEditText etMassagistSelfIntroduction, @NonNull AppCompatImageView ivArrows1,
      @NonNull AppCompatImageView ivArrows2, @NonNull AppCompatImageView ivAvatarAuditFailedIcon,
      @NonNull AppCompatImageView ivHealthCertificateAuditFailedIcon,
      @NonNull AppCompatImageView ivInfoArrows1, @NonNull AppCompatImageView ivInfoArrows2,
      @NonNull AppCompatImageView ivInfoArrows4, @NonNull AppCompatImageView ivInfoArrows5,
      @NonNull AppCompatImageView ivInfoArrows6,
      @NonNull AppCompatImageView ivMassageCertificateAuditFailedIcon,
      @NonNull MultipleStatusView multipleStatusView,
      @NonNull AppCompatTextView tvMassageCertificateUploadText,
      @NonNull AppCompatTextView tvMassageCertificateUploadTips,
      @NonNull AppCompatTextView tvMassagistBindingPhone,
      @NonNull AppCompatTextView tvMassagistDaytimeFareType,
      @NonNull AppCompatTextView tvMassagistNativePlace,
      @NonNull AppCompatTextView tvMassagistNumber,
      @NonNull AppCompatTextView tvMassagistOrderDistance,
      @NonNull AppCompatTextView tvMassagistServiceType, @NonNull AppCompatTextView tvMassagistSex,
      @NonNull AppCompatTextView tvMassagistShop,
      @NonNull AppCompatTextView tvMassagistSimilarity, @NonNull AppCompatTextView tvMassagistType,
      @NonNull AppCompatTextView tvMassagistWorkYears) {
    // Every field is final and assigned once here, so a binding never points at a different view
    // later. A rebuilt layout needs a new binding from inflate or bind.
    this.rootView = rootView;
    this.civMassagistAvatar = civMassagistAvatar;
    this.clBindingPhone = clBindingPhone;
    this.clDaytimeFareType = clDaytimeFareType;
    this.clHealthCertificate = clHealthCertificate;
    this.clMassageCertificate = clMassageCertificate;
    this.clMassagistAvatar = clMassagistAvatar;
    this.clMassagistNumber = clMassagistNumber;
    this.clMassagistType = clMassagistType;
    this.clNativePlace = clNativePlace;
    this.clOrderDistance = clOrderDistance;
    this.clServiceType = clServiceType;
    this.clSex = clSex;
    this.clShop = clShop;
    this.clSimilarity = clSimilarity;
    this.clWorkYears = clWorkYears;
    this.etMassagistSelfIntroduction = etMassagistSelfIntroduction;
    this.ivArrows1 = ivArrows1;
    this.ivArrows2 = ivArrows2;
    this.ivAvatarAuditFailedIcon = ivAvatarAuditFailedIcon;
    this.ivHealthCertificateAuditFailedIcon = ivHealthCertificateAuditFailedIcon;
    this.ivInfoArrows1 = ivInfoArrows1;
    this.ivInfoArrows2 = ivInfoArrows2;
    this.ivInfoArrows4 = ivInfoArrows4;
    this.ivInfoArrows5 = ivInfoArrows5;
    this.ivInfoArrows6 = ivInfoArrows6;
    this.ivMassageCertificateAuditFailedIcon = ivMassageCertificateAuditFailedIcon;
    this.multipleStatusView = multipleStatusView;
    this.tvMassageCertificateUploadText = tvMassageCertificateUploadText;
    this.tvMassageCertificateUploadTips = tvMassageCertificateUploadTips;
    this.tvMassagistBindingPhone = tvMassagistBindingPhone;
    this.tvMassagistDaytimeFareType = tvMassagistDaytimeFareType;
    this.tvMassagistNativePlace = tvMassagistNativePlace;
    this.tvMassagistNumber = tvMassagistNumber;
    this.tvMassagistOrderDistance = tvMassagistOrderDistance;
    this.tvMassagistServiceType = tvMassagistServiceType;
    this.tvMassagistSex = tvMassagistSex;
    this.tvMassagistShop = tvMassagistShop;
    this.tvMassagistSimilarity = tvMassagistSimilarity;
    this.tvMassagistType = tvMassagistType;
    this.tvMassagistWorkYears = tvMassagistWorkYears;
  }

  /**
   * Returning MultipleStatusView rather than plain View lets callers use that class's own methods
   * without a cast.
   */
  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent layout params and the
   * root is attached nowhere. The caller must add it itself, for example through setContentView.
   */
  @NonNull
  public static ActivityPersonalInfoMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root itself rather
    // than the parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_personal_info_m, parent, false);
    // Attaching by hand here keeps bind working on the layout root. parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent, bind throws here, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root holds the required ids, not only on one built by inflate.
   * findViewById searches the root and all of its descendants and returns the first match, so when
   * an id appears more than once, the first view found is the one bound.
   */
  @NonNull
  public static ActivityPersonalInfoMBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    // A break leaves this labeled block, skips the constructor call and falls through to the error
    // code after it. id then still holds the id whose lookup returned null. The label and the
    // later local variable can both be called missingId because Java keeps labels in a separate
    // namespace.
    missingId: {
      id = R.id.civ_massagist_avatar;
      // findViewById casts its result to the declared type. A view that has this id but a
      // different class therefore fails with ClassCastException instead of being treated as
      // absent.
      CircleImageView civMassagistAvatar = rootView.findViewById(id);
      if (civMassagistAvatar == null) {
        break missingId;
      }

      id = R.id.cl_binding_phone;
      ConstraintLayout clBindingPhone = rootView.findViewById(id);
      if (clBindingPhone == null) {
        break missingId;
      }

      id = R.id.cl_daytime_fare_type;
      ConstraintLayout clDaytimeFareType = rootView.findViewById(id);
      if (clDaytimeFareType == null) {
        break missingId;
      }

      id = R.id.cl_health_certificate;
      ConstraintLayout clHealthCertificate = rootView.findViewById(id);
      if (clHealthCertificate == null) {
        break missingId;
      }

      id = R.id.cl_massage_certificate;
      ConstraintLayout clMassageCertificate = rootView.findViewById(id);
      if (clMassageCertificate == null) {
        break missingId;
      }

      id = R.id.cl_massagist_avatar;
      ConstraintLayout clMassagistAvatar = rootView.findViewById(id);
      if (clMassagistAvatar == null) {
        break missingId;
      }

      id = R.id.cl_massagist_number;
      ConstraintLayout clMassagistNumber = rootView.findViewById(id);
      if (clMassagistNumber == null) {
        break missingId;
      }

      id = R.id.cl_massagist_type;
      ConstraintLayout clMassagistType = rootView.findViewById(id);
      if (clMassagistType == null) {
        break missingId;
      }

      id = R.id.cl_native_place;
      ConstraintLayout clNativePlace = rootView.findViewById(id);
      if (clNativePlace == null) {
        break missingId;
      }

      id = R.id.cl_order_distance;
      ConstraintLayout clOrderDistance = rootView.findViewById(id);
      if (clOrderDistance == null) {
        break missingId;
      }

      id = R.id.cl_service_type;
      ConstraintLayout clServiceType = rootView.findViewById(id);
      if (clServiceType == null) {
        break missingId;
      }

      id = R.id.cl_sex;
      ConstraintLayout clSex = rootView.findViewById(id);
      if (clSex == null) {
        break missingId;
      }

      id = R.id.cl_shop;
      ConstraintLayout clShop = rootView.findViewById(id);
      if (clShop == null) {
        break missingId;
      }

      id = R.id.cl_similarity;
      ConstraintLayout clSimilarity = rootView.findViewById(id);
      if (clSimilarity == null) {
        break missingId;
      }

      id = R.id.cl_work_years;
      ConstraintLayout clWorkYears = rootView.findViewById(id);
      if (clWorkYears == null) {
        break missingId;
      }

      id = R.id.et_massagist_self_introduction;
      AppCompatEditText etMassagistSelfIntroduction = rootView.findViewById(id);
      if (etMassagistSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_arrows_1;
      AppCompatImageView ivArrows1 = rootView.findViewById(id);
      if (ivArrows1 == null) {
        break missingId;
      }

      id = R.id.iv_arrows_2;
      AppCompatImageView ivArrows2 = rootView.findViewById(id);
      if (ivArrows2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_audit_failed_icon;
      AppCompatImageView ivAvatarAuditFailedIcon = rootView.findViewById(id);
      if (ivAvatarAuditFailedIcon == null) {
        break missingId;
      }

      id = R.id.iv_health_certificate_audit_failed_icon;
      AppCompatImageView ivHealthCertificateAuditFailedIcon = rootView.findViewById(id);
      if (ivHealthCertificateAuditFailedIcon == null) {
        break missingId;
      }

      // The info arrow lookups run in the order 1, 2, 4, 5, 6, matching the fields. When several
      // views are absent, this order only decides which id gets reported.
      id = R.id.iv_info_arrows_1;
      AppCompatImageView ivInfoArrows1 = rootView.findViewById(id);
      if (ivInfoArrows1 == null) {
        break missingId;
      }

      id = R.id.iv_info_arrows_2;
      AppCompatImageView ivInfoArrows2 = rootView.findViewById(id);
      if (ivInfoArrows2 == null) {
        break missingId;
      }

      id = R.id.iv_info_arrows_4;
      AppCompatImageView ivInfoArrows4 = rootView.findViewById(id);
      if (ivInfoArrows4 == null) {
        break missingId;
      }

      id = R.id.iv_info_arrows_5;
      AppCompatImageView ivInfoArrows5 = rootView.findViewById(id);
      if (ivInfoArrows5 == null) {
        break missingId;
      }

      id = R.id.iv_info_arrows_6;
      AppCompatImageView ivInfoArrows6 = rootView.findViewById(id);
      if (ivInfoArrows6 == null) {
        break missingId;
      }

      id = R.id.iv_massage_certificate_audit_failed_icon;
      AppCompatImageView ivMassageCertificateAuditFailedIcon = rootView.findViewById(id);
      if (ivMassageCertificateAuditFailedIcon == null) {
        break missingId;
      }

      // This step uses the root itself, so it needs no lookup and no id. If the root is not a
      // MultipleStatusView, it throws ClassCastException here, and only after every lookup above
      // has succeeded. If the root type is wrong and an earlier view is also absent, the error
      // reports the absent view instead.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      // Lookups resume after the cast. From here on, an absent view is reported only for roots
      // that are MultipleStatusView, since any other root type has already thrown.
      id = R.id.tv_massage_certificate_upload_text;
      AppCompatTextView tvMassageCertificateUploadText = rootView.findViewById(id);
      if (tvMassageCertificateUploadText == null) {
        break missingId;
      }

      id = R.id.tv_massage_certificate_upload_tips;
      AppCompatTextView tvMassageCertificateUploadTips = rootView.findViewById(id);
      if (tvMassageCertificateUploadTips == null) {
        break missingId;
      }

      id = R.id.tv_massagist_binding_phone;
      AppCompatTextView tvMassagistBindingPhone = rootView.findViewById(id);
      if (tvMassagistBindingPhone == null) {
        break missingId;
      }

      id = R.id.tv_massagist_daytime_fare_type;
      AppCompatTextView tvMassagistDaytimeFareType = rootView.findViewById(id);
      if (tvMassagistDaytimeFareType == null) {
        break missingId;
      }

      id = R.id.tv_massagist_native_place;
      AppCompatTextView tvMassagistNativePlace = rootView.findViewById(id);
      if (tvMassagistNativePlace == null) {
        break missingId;
      }

      id = R.id.tv_massagist_number;
      AppCompatTextView tvMassagistNumber = rootView.findViewById(id);
      if (tvMassagistNumber == null) {
        break missingId;
      }

      id = R.id.tv_massagist_order_distance;
      AppCompatTextView tvMassagistOrderDistance = rootView.findViewById(id);
      if (tvMassagistOrderDistance == null) {
        break missingId;
      }

      id = R.id.tv_massagist_service_type;
      AppCompatTextView tvMassagistServiceType = rootView.findViewById(id);
      if (tvMassagistServiceType == null) {
        break missingId;
      }

      id = R.id.tv_massagist_sex;
      AppCompatTextView tvMassagistSex = rootView.findViewById(id);
      if (tvMassagistSex == null) {
        break missingId;
      }

      id = R.id.tv_massagist_shop;
      AppCompatTextView tvMassagistShop = rootView.findViewById(id);
      if (tvMassagistShop == null) {
        break missingId;
      }

      id = R.id.tv_massagist_similarity;
      AppCompatTextView tvMassagistSimilarity = rootView.findViewById(id);
      if (tvMassagistSimilarity == null) {
        break missingId;
      }

      id = R.id.tv_massagist_type;
      AppCompatTextView tvMassagistType = rootView.findViewById(id);
      if (tvMassagistType == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every id has been found and the block returns
      // instead of reaching the error code.
      id = R.id.tv_massagist_work_years;
      AppCompatTextView tvMassagistWorkYears = rootView.findViewById(id);
      if (tvMassagistWorkYears == null) {
        break missingId;
      }

      // Casting rootView again repeats the check made above, so it cannot fail here. The root slot
      // and multipleStatusView receive the same object.
      return new ActivityPersonalInfoMBinding((MultipleStatusView) rootView, civMassagistAvatar,
          clBindingPhone, clDaytimeFareType, clHealthCertificate, clMassageCertificate,
          clMassagistAvatar, clMassagistNumber, clMassagistType, clNativePlace, clOrderDistance,
          clServiceType, clSex, clShop, clSimilarity, clWorkYears, etMassagistSelfIntroduction,
          ivArrows1, ivArrows2, ivAvatarAuditFailedIcon, ivHealthCertificateAuditFailedIcon,
          ivInfoArrows1, ivInfoArrows2, ivInfoArrows4, ivInfoArrows5, ivInfoArrows6,
          ivMassageCertificateAuditFailedIcon, multipleStatusView, tvMassageCertificateUploadText,
          tvMassageCertificateUploadTips, tvMassagistBindingPhone, tvMassagistDaytimeFareType,
          tvMassagistNativePlace, tvMassagistNumber, tvMassagistOrderDistance,
          tvMassagistServiceType, tvMassagistSex, tvMassagistShop, tvMassagistSimilarity,
          tvMassagistType, tvMassagistWorkYears);
    }
    // The name has the package:type/entry form. For example, it reads
    // com.zenrinex.massagist:id/cl_sex when the cl_sex lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. The failure surfaces
    // during binding, before any field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
