/*
 * Binds the views of the activity_change_merchant_m layout to typed final fields, so callers can
 * reach each widget without looking it up themselves. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required view in a fixed order and builds the instance only
 * when every one is found; otherwise it throws, naming the first missing id. The root must itself
 * be a MultipleStatusView, which the binding exposes both through getRoot and as the
 * multipleStatusView field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityChangeMerchantMBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object as multipleStatusView, because
   * bind casts the root for both.
   */
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final ConstraintLayout clAlreadyChangeNewMerchantView;

  @NonNull
  public final ConstraintLayout clChangeNewMerchantView;

  @NonNull
  public final AppCompatEditText etMerchantInvitationCode;

  @NonNull
  public final AppCompatImageView ivShopIcon;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView rvUseProblem;

  @NonNull
  public final AppCompatTextView tvAlreadyChangeNewMerchantText;

  @NonNull
  public final AppCompatTextView tvChangeMerchantFinishTime;

  @NonNull
  public final AppCompatTextView tvChangeMerchantFinishTimeText;

  @NonNull
  public final AppCompatTextView tvMerchantInvitationCodeText;

  @NonNull
  public final AppCompatTextView tvNewMerchantName;

  @NonNull
  public final AppCompatTextView tvRevocationChange;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded; every field is therefore non-null once the object exists.
   */
  private ActivityChangeMerchantMBinding(@NonNull MultipleStatusView rootView,
      @NonNull ConstraintLayout clAlreadyChangeNewMerchantView,
      @NonNull ConstraintLayout clChangeNewMerchantView,
      @NonNull AppCompatEditText etMerchantInvitationCode,
      @NonNull AppCompatImageView ivShopIcon, @NonNull MultipleStatusView multipleStatusView,
      @NonNull RecyclerView rvUseProblem, @NonNull AppCompatTextView tvAlreadyChangeNewMerchantText,
      @NonNull AppCompatTextView tvChangeMerchantFinishTime,
      @NonNull AppCompatTextView tvChangeMerchantFinishTimeText,
      @NonNull AppCompatTextView tvMerchantInvitationCodeText,
      @NonNull AppCompatTextView tvNewMerchantName, @NonNull AppCompatTextView tvRevocationChange,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.clAlreadyChangeNewMerchantView = clAlreadyChangeNewMerchantView;
    this.clChangeNewMerchantView = clChangeNewMerchantView;
    this.etMerchantInvitationCode = etMerchantInvitationCode;
    this.ivShopIcon = ivShopIcon;
    this.multipleStatusView = multipleStatusView;
    this.rvUseProblem = rvUseProblem;
    this.tvAlreadyChangeNewMerchantText = tvAlreadyChangeNewMerchantText;
    this.tvChangeMerchantFinishTime = tvChangeMerchantFinishTime;
    this.tvChangeMerchantFinishTimeText = tvChangeMerchantFinishTimeText;
    this.tvMerchantInvitationCodeText = tvMerchantInvitationCodeText;
    this.tvNewMerchantName = tvNewMerchantName;
    this.tvRevocationChange = tvRevocationChange;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMerchantMBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout parameters for the root from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMerchantMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built from it, while attachToParent is
    // fixed to false; the inflater therefore returns the layout root, not the parent, which is
    // what bind needs. Attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_change_merchant_m, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMerchantMBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every break missingId jumps past the return to the exception code below, and findViewById
    // searches the root and its whole subtree. For example, if et_merchant_invitation_code is
    // absent, the first two lookups succeed, id becomes R.id.et_merchant_invitation_code,
    // findViewById returns null, and the message names that id; the remaining views are never
    // searched.
    missingId: {
      id = R.id.cl_already_change_new_merchant_view;
      ConstraintLayout clAlreadyChangeNewMerchantView = rootView.findViewById(id);
      if (clAlreadyChangeNewMerchantView == null) {
        break missingId;
      }

      id = R.id.cl_change_new_merchant_view;
      ConstraintLayout clChangeNewMerchantView = rootView.findViewById(id);
      if (clChangeNewMerchantView == null) {
        break missingId;
      }

      id = R.id.et_merchant_invitation_code;
      AppCompatEditText etMerchantInvitationCode = rootView.findViewById(id);
      if (etMerchantInvitationCode == null) {
        break missingId;
      }

      id = R.id.iv_shop_icon;
      AppCompatImageView ivShopIcon = rootView.findViewById(id);
      if (ivShopIcon == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is the MultipleStatusView. A root of any
      // other type fails this cast with a ClassCastException instead of the missing-view message.
      // Since the cast comes after four lookups, a missing view among those four is reported
      // first.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      id = R.id.rv_use_problem;
      RecyclerView rvUseProblem = rootView.findViewById(id);
      if (rvUseProblem == null) {
        break missingId;
      }

      id = R.id.tv_already_change_new_merchant_text;
      AppCompatTextView tvAlreadyChangeNewMerchantText = rootView.findViewById(id);
      if (tvAlreadyChangeNewMerchantText == null) {
        break missingId;
      }

      id = R.id.tv_change_merchant_finish_time;
      AppCompatTextView tvChangeMerchantFinishTime = rootView.findViewById(id);
      if (tvChangeMerchantFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_change_merchant_finish_time_text;
      AppCompatTextView tvChangeMerchantFinishTimeText = rootView.findViewById(id);
      if (tvChangeMerchantFinishTimeText == null) {
        break missingId;
      }

      id = R.id.tv_merchant_invitation_code_text;
      AppCompatTextView tvMerchantInvitationCodeText = rootView.findViewById(id);
      if (tvMerchantInvitationCodeText == null) {
        break missingId;
      }

      id = R.id.tv_new_merchant_name;
      AppCompatTextView tvNewMerchantName = rootView.findViewById(id);
      if (tvNewMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_revocation_change;
      AppCompatTextView tvRevocationChange = rootView.findViewById(id);
      if (tvRevocationChange == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and multipleStatusView refer to
      // the same object.
      return new ActivityChangeMerchantMBinding((MultipleStatusView) rootView,
          clAlreadyChangeNewMerchantView, clChangeNewMerchantView, etMerchantInvitationCode,
          ivShopIcon, multipleStatusView, rvUseProblem, tvAlreadyChangeNewMerchantText,
          tvChangeMerchantFinishTime, tvChangeMerchantFinishTimeText, tvMerchantInvitationCodeText,
          tvNewMerchantName, tvRevocationChange, tvSubmit);
    }
    // getResourceName turns the numeric id into its readable form for the message, e.g.
    // com.zenrinex.massagist:id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails here, at bind time, rather than producing a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
