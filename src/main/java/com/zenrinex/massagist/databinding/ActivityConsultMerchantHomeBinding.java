/*
 * Binds the activity_consult_merchant_home layout, whose root is a ConstraintLayout, to eighteen
 * public final view fields. The inflate overloads build the view hierarchy and pass its root to
 * bind. bind searches the hierarchy for the eighteen ids in a fixed order and creates the binding
 * only if all of them exist; otherwise it throws a NullPointerException naming the first one
 * missing. Unlike the bindings in this document whose root is a MultipleStatusView, this layout's
 * MultipleStatusView is an inner view found by id like the others.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.CodeEditText;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityConsultMerchantHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnContactCustomerService;

  @NonNull
  public final AppCompatButton btnGoAuthorize;

  @NonNull
  public final AppCompatButton btnInvitationCodeEnter;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clEnterTipsView;

  @NonNull
  public final CodeEditText etCode;

  @NonNull
  public final LinearLayoutCompat llUnauthorizedLocationPermission;

  /**
   * Found by id rather than taken from the root, so a missing one produces the usual missing-view
   * message.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView rvCode;

  @NonNull
  public final RecyclerView rvConsultMerchant;

  @NonNull
  public final AppCompatTextView tvEnterMustRead;

  @NonNull
  public final AppCompatTextView tvEnterMustReadContent;

  @NonNull
  public final AppCompatTextView tvEnterMustReadTitle;

  @NonNull
  public final AppCompatTextView tvErrorTips;

  @NonNull
  public final AppCompatTextView tvRedStar;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  /**
   * Private and called only at the end of bind, after every lookup has returned a view, so all
   * nineteen fields are non-null.
   */
  private ActivityConsultMerchantHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnContactCustomerService,
      @NonNull AppCompatButton btnGoAuthorize, @NonNull AppCompatButton btnInvitationCodeEnter,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clBottomView,
      @NonNull ConstraintLayout clEnterTipsView, @NonNull CodeEditText etCode,
      @NonNull LinearLayoutCompat llUnauthorizedLocationPermission,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView rvCode,
      @NonNull RecyclerView rvConsultMerchant, @NonNull AppCompatTextView tvEnterMustRead,
      @NonNull AppCompatTextView tvEnterMustReadContent,
      @NonNull AppCompatTextView tvEnterMustReadTitle, @NonNull AppCompatTextView tvErrorTips,
      @NonNull AppCompatTextView tvRedStar, @NonNull AppCompatTextView tvSeeAll) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContactCustomerService = btnContactCustomerService;
    this.btnGoAuthorize = btnGoAuthorize;
    this.btnInvitationCodeEnter = btnInvitationCodeEnter;
    this.btnSubmit = btnSubmit;
    this.clBottomView = clBottomView;
    this.clEnterTipsView = clEnterTipsView;
    this.etCode = etCode;
    this.llUnauthorizedLocationPermission = llUnauthorizedLocationPermission;
    this.multipleStatusView = multipleStatusView;
    this.rvCode = rvCode;
    this.rvConsultMerchant = rvConsultMerchant;
    this.tvEnterMustRead = tvEnterMustRead;
    this.tvEnterMustReadContent = tvEnterMustReadContent;
    this.tvEnterMustReadTitle = tvEnterMustReadTitle;
    this.tvErrorTips = tvErrorTips;
    this.tvRedStar = tvRedStar;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultMerchantHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root stands alone until the caller places
    // it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultMerchantHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so inflate returns the layout root, not parent; passing
    // parent still lets the inflater create fitting layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_consult_merchant_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultMerchantHomeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it identifies the view that was missing.
    int id;
    // Each break missingId leaves this block and skips the return, leading to the exception below.
    // For example, if tv_error_tips is absent, the fifteen lookups before it succeed, id is set to
    // R.id.tv_error_tips, findViewById returns null, and the message names tv_error_tips;
    // tv_red_star and tv_see_all are never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_contact_customer_service;
      AppCompatButton btnContactCustomerService = rootView.findViewById(id);
      if (btnContactCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_go_authorize;
      AppCompatButton btnGoAuthorize = rootView.findViewById(id);
      if (btnGoAuthorize == null) {
        break missingId;
      }

      id = R.id.btn_invitation_code_enter;
      AppCompatButton btnInvitationCodeEnter = rootView.findViewById(id);
      if (btnInvitationCodeEnter == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = rootView.findViewById(id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cl_enter_tips_view;
      ConstraintLayout clEnterTipsView = rootView.findViewById(id);
      if (clEnterTipsView == null) {
        break missingId;
      }

      id = R.id.et_code;
      CodeEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_unauthorized_location_permission;
      LinearLayoutCompat llUnauthorizedLocationPermission = rootView.findViewById(id);
      if (llUnauthorizedLocationPermission == null) {
        break missingId;
      }

      // Searched like any other id; findViewById also checks the root itself, not only its
      // descendants.
      id = R.id.multiple_status_view;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rv_code;
      RecyclerView rvCode = rootView.findViewById(id);
      if (rvCode == null) {
        break missingId;
      }

      id = R.id.rv_consult_merchant;
      RecyclerView rvConsultMerchant = rootView.findViewById(id);
      if (rvConsultMerchant == null) {
        break missingId;
      }

      id = R.id.tv_enter_must_read;
      AppCompatTextView tvEnterMustRead = rootView.findViewById(id);
      if (tvEnterMustRead == null) {
        break missingId;
      }

      id = R.id.tv_enter_must_read_content;
      AppCompatTextView tvEnterMustReadContent = rootView.findViewById(id);
      if (tvEnterMustReadContent == null) {
        break missingId;
      }

      id = R.id.tv_enter_must_read_title;
      AppCompatTextView tvEnterMustReadTitle = rootView.findViewById(id);
      if (tvEnterMustReadTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      AppCompatTextView tvErrorTips = rootView.findViewById(id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_red_star;
      AppCompatTextView tvRedStar = rootView.findViewById(id);
      if (tvRedStar == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      AppCompatTextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass; a root of another type
      // then throws ClassCastException instead of the missing-view message.
      return new ActivityConsultMerchantHomeBinding((ConstraintLayout) rootView, appBarLayout,
          btnContactCustomerService, btnGoAuthorize, btnInvitationCodeEnter, btnSubmit,
          clBottomView, clEnterTipsView, etCode, llUnauthorizedLocationPermission,
          multipleStatusView, rvCode, rvConsultMerchant, tvEnterMustRead, tvEnterMustReadContent,
          tvEnterMustReadTitle, tvErrorTips, tvRedStar, tvSeeAll);
    }
    // getResourceName gives the readable id, e.g. com.zenrinex.massagist:id/tv_see_all, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required id fails here, at bind time, rather than producing a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
