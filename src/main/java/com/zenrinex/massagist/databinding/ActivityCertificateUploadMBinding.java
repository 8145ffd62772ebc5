/*
 * Binds R.layout.activity_certificate_upload_m, whose root is a MultipleStatusView. The root
 * contains an audit-failure ConstraintLayout, an icon, an image picker row, two RoundImageView
 * certificate images and six text views. inflate creates the tree, and bind resolves these eleven
 * children by ID in field order, stopping at the first one that is absent. The root is also
 * exposed as multipleStatusView, so getRoot() and that field return the same object.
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

import com.bradano.common.weiget.RoundImageView;
import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityCertificateUploadMBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final ConstraintLayout clAuditFailedResult;

  @NonNull
  public final AppCompatImageView ivAvatarAuditFailedIcon;

  @NonNull
  public final LinearLayoutCompat llSelectImage;

  /**
   * The same object as rootView, taken from the cast in bind rather than found by ID.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RoundImageView rivCertImage;

  @NonNull
  public final RoundImageView rivCertImageAlreadyPassed;

  @NonNull
  public final AppCompatTextView tvAuditFailed;

  @NonNull
  public final AppCompatTextView tvAuditFailedReason;

  @NonNull
  public final AppCompatTextView tvAuditResult;

  @NonNull
  public final AppCompatTextView tvCertificateTitle;

  @NonNull
  public final AppCompatTextView tvSelectTipsText;

  @NonNull
  public final AppCompatTextView tvUnderReview;

  private ActivityCertificateUploadMBinding(@NonNull MultipleStatusView rootView,
      @NonNull ConstraintLayout clAuditFailedResult,
      @NonNull AppCompatImageView ivAvatarAuditFailedIcon,
      @NonNull LinearLayoutCompat llSelectImage, @NonNull MultipleStatusView multipleStatusView,
      @NonNull RoundImageView rivCertImage, @NonNull RoundImageView rivCertImageAlreadyPassed,
      @NonNull AppCompatTextView tvAuditFailed, @NonNull AppCompatTextView tvAuditFailedReason,
      @NonNull AppCompatTextView tvAuditResult, @NonNull AppCompatTextView tvCertificateTitle,
      @NonNull AppCompatTextView tvSelectTipsText, @NonNull AppCompatTextView tvUnderReview) {
    this.rootView = rootView;
    this.clAuditFailedResult = clAuditFailedResult;
    this.ivAvatarAuditFailedIcon = ivAvatarAuditFailedIcon;
    this.llSelectImage = llSelectImage;
    this.multipleStatusView = multipleStatusView;
    this.rivCertImage = rivCertImage;
    this.rivCertImageAlreadyPassed = rivCertImageAlreadyPassed;
    this.tvAuditFailed = tvAuditFailed;
    this.tvAuditFailedReason = tvAuditFailedReason;
    this.tvAuditResult = tvAuditResult;
    this.tvCertificateTitle = tvCertificateTitle;
    this.tvSelectTipsText = tvSelectTipsText;
    this.tvUnderReview = tvUnderReview;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateUploadMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateUploadMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; attachment happens by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_certificate_upload_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateUploadMBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eleven lookups, so the message after a break names
    // exactly the first view not found; for example, if riv_cert_image is absent, the six text
    // views after it are never searched.
    missingId: {
      id = R.id.cl_audit_failed_result;
      ConstraintLayout clAuditFailedResult = rootView.findViewById(id);
      if (clAuditFailedResult == null) {
        break missingId;
      }

      id = R.id.iv_avatar_audit_failed_icon;
      AppCompatImageView ivAvatarAuditFailedIcon = rootView.findViewById(id);
      if (ivAvatarAuditFailedIcon == null) {
        break missingId;
      }

      id = R.id.ll_select_image;
      LinearLayoutCompat llSelectImage = rootView.findViewById(id);
      if (llSelectImage == null) {
        break missingId;
      }

      // The root needs no lookup or null check, so id is left unchanged here; if the root is not a
      // MultipleStatusView, this cast throws ClassCastException before any later view is searched.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      id = R.id.riv_cert_image;
      RoundImageView rivCertImage = rootView.findViewById(id);
      if (rivCertImage == null) {
        break missingId;
      }

      id = R.id.riv_cert_image_already_passed;
      RoundImageView rivCertImageAlreadyPassed = rootView.findViewById(id);
      if (rivCertImageAlreadyPassed == null) {
        break missingId;
      }

      id = R.id.tv_audit_failed;
      AppCompatTextView tvAuditFailed = rootView.findViewById(id);
      if (tvAuditFailed == null) {
        break missingId;
      }

      id = R.id.tv_audit_failed_reason;
      AppCompatTextView tvAuditFailedReason = rootView.findViewById(id);
      if (tvAuditFailedReason == null) {
        break missingId;
      }

      id = R.id.tv_audit_result;
      AppCompatTextView tvAuditResult = rootView.findViewById(id);
      if (tvAuditResult == null) {
        break missingId;
      }

      id = R.id.tv_certificate_title;
      AppCompatTextView tvCertificateTitle = rootView.findViewById(id);
      if (tvCertificateTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_tips_text;
      AppCompatTextView tvSelectTipsText = rootView.findViewById(id);
      if (tvSelectTipsText == null) {
        break missingId;
      }

      id = R.id.tv_under_review;
      AppCompatTextView tvUnderReview = rootView.findViewById(id);
      if (tvUnderReview == null) {
        break missingId;
      }

      // rootView and multipleStatusView are passed as the same instance, one backing getRoot() and
      // one the public field.
      return new ActivityCertificateUploadMBinding((MultipleStatusView) rootView,
          clAuditFailedResult, ivAvatarAuditFailedIcon, llSelectImage, multipleStatusView,
          rivCertImage, rivCertImageAlreadyPassed, tvAuditFailed, tvAuditFailedReason,
          tvAuditResult, tvCertificateTitle, tvSelectTipsText, tvUnderReview);
    }
    // Runs only after a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
