/*
 * Binds the fragment_mine_m layout to typed fields. Its MultipleStatusView root holds an avatar,
 * six ConstraintLayout rows with six matching icons, three LinearLayoutCompat entries and four
 * text views. Both inflate overloads lead to bind, which looks up these 20 child views in a fixed
 * order and builds the binding only when every one is present. The first absent view ends the
 * lookups and is reported by its resource name. The root itself is never searched for. It is cast
 * to MultipleStatusView and stored twice, as rootView and as multipleStatusView, so getRoot() and
 * the multipleStatusView field return the same object.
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

import com.bradano.common.weiget.CircleImageView;
import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class FragmentMineMBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final CircleImageView civMassagistAvatar;

  @NonNull
  public final ConstraintLayout clMassagistAuthorityManagement;

  @NonNull
  public final ConstraintLayout clMassagistChangePassword;

  @NonNull
  public final ConstraintLayout clMassagistLogoutAccount;

  @NonNull
  public final ConstraintLayout clMassagistPrivacyAgreement;

  @NonNull
  public final ConstraintLayout clMassagistServiceProject;

  @NonNull
  public final ConstraintLayout clMassagistShopInfo;

  @NonNull
  public final AppCompatImageView ivMassagistAuthorityManagementIcon;

  @NonNull
  public final AppCompatImageView ivMassagistChangePasswordIcon;

  @NonNull
  public final AppCompatImageView ivMassagistLogoutAccountIcon;

  @NonNull
  public final AppCompatImageView ivMassagistPrivacyAgreementIcon;

  @NonNull
  public final AppCompatImageView ivMassagistServiceProjectIcon;

  @NonNull
  public final AppCompatImageView ivMassagistShopInfoIcon;

  @NonNull
  public final LinearLayoutCompat llEditPersonalInfo;

  @NonNull
  public final LinearLayoutCompat llMassagistEnterMerchant;

  @NonNull
  public final LinearLayoutCompat llShare;

  /**
   * This refers to the same object as rootView. As a public field, it lets callers reach the
   * status view without calling getRoot.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final AppCompatTextView tvBeianLinkText;

  @NonNull
  public final AppCompatTextView tvLogoff;

  @NonNull
  public final AppCompatTextView tvMassagistEnterMerchant;

  @NonNull
  public final AppCompatTextView tvMassagistName;

  /**
   * The constructor takes the views in field order. bind passes the root in two places, as
   * rootView and as multipleStatusView.
   */
  private FragmentMineMBinding(@NonNull MultipleStatusView rootView,
      @NonNull CircleImageView civMassagistAvatar,
      @NonNull ConstraintLayout clMassagistAuthorityManagement,
      @NonNull ConstraintLayout clMassagistChangePassword,
      @NonNull ConstraintLayout clMassagistLogoutAccount,
      @NonNull ConstraintLayout clMassagistPrivacyAgreement,
      @NonNull ConstraintLayout clMassagistServiceProject,
      @NonNull ConstraintLayout clMassagistShopInfo,
      @NonNull AppCompatImageView ivMassagistAuthorityManagementIcon,
      @NonNull AppCompatImageView ivMassagistChangePasswordIcon,
      @NonNull AppCompatImageView ivMassagistLogoutAccountIcon,
      @NonNull AppCompatImageView ivMassagistPrivacyAgreementIcon,
      @NonNull AppCompatImageView ivMassagistServiceProjectIcon,
      @NonNull AppCompatImageView ivMassagistShopInfoIcon,
      @NonNull LinearLayoutCompat llEditPersonalInfo,
      @NonNull LinearLayoutCompat llMassagistEnterMerchant,
      @NonNull LinearLayoutCompat llShare, @NonNull MultipleStatusView multipleStatusView,
      @NonNull AppCompatTextView tvBeianLinkText, @NonNull AppCompatTextView tvLogoff,
      @NonNull AppCompatTextView tvMassagistEnterMerchant,
      @NonNull AppCompatTextView tvMassagistName) {
    this.rootView = rootView;
    this.civMassagistAvatar = civMassagistAvatar;
    this.clMassagistAuthorityManagement = clMassagistAuthorityManagement;
    this.clMassagistChangePassword = clMassagistChangePassword;
    this.clMassagistLogoutAccount = clMassagistLogoutAccount;
    this.clMassagistPrivacyAgreement = clMassagistPrivacyAgreement;
    this.clMassagistServiceProject = clMassagistServiceProject;
    this.clMassagistShopInfo = clMassagistShopInfo;
    this.ivMassagistAuthorityManagementIcon = ivMassagistAuthorityManagementIcon;
    this.ivMassagistChangePasswordIcon = ivMassagistChangePasswordIcon;
    this.ivMassagistLogoutAccountIcon = ivMassagistLogoutAccountIcon;
    this.ivMassagistPrivacyAgreementIcon = ivMassagistPrivacyAgreementIcon;
    this.ivMassagistServiceProjectIcon = ivMassagistServiceProjectIcon;
    this.ivMassagistShopInfoIcon = ivMassagistShopInfoIcon;
    this.llEditPersonalInfo = llEditPersonalInfo;
    this.llMassagistEnterMerchant = llMassagistEnterMerchant;
    this.llShare = llShare;
    this.multipleStatusView = multipleStatusView;
    this.tvBeianLinkText = tvBeianLinkText;
    this.tvLogoff = tvLogoff;
    this.tvMassagistEnterMerchant = tvMassagistEnterMerchant;
    this.tvMassagistName = tvMassagistName;
  }

  /**
   * The covariant MultipleStatusView return type lets callers use that class's methods without
   * casting.
   */
  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects,
    // never a parent.
    View root = inflater.inflate(R.layout.fragment_mine_m, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the first missing view in
    // this order. getResourceName turns it into "package:type/entry" form, e.g.
    // "com.zenrinex.massagist:id/cl_massagist_shop_info".
    missingId: {
      // The avatar is checked first. If it is absent, the message names civ_massagist_avatar,
      // whatever else is also missing.
      id = R.id.civ_massagist_avatar;
      CircleImageView civMassagistAvatar = rootView.findViewById(id);
      if (civMassagistAvatar == null) {
        break missingId;
      }

      // The six row containers are checked before their icons. Views are matched by id anywhere
      // below the root, so an icon does not have to sit inside its row for its lookup to pass.
      id = R.id.cl_massagist_authority_management;
      ConstraintLayout clMassagistAuthorityManagement = rootView.findViewById(id);
      if (clMassagistAuthorityManagement == null) {
        break missingId;
      }

      id = R.id.cl_massagist_change_password;
      ConstraintLayout clMassagistChangePassword = rootView.findViewById(id);
      if (clMassagistChangePassword == null) {
        break missingId;
      }

      id = R.id.cl_massagist_logout_account;
      ConstraintLayout clMassagistLogoutAccount = rootView.findViewById(id);
      if (clMassagistLogoutAccount == null) {
        break missingId;
      }

      id = R.id.cl_massagist_privacy_agreement;
      ConstraintLayout clMassagistPrivacyAgreement = rootView.findViewById(id);
      if (clMassagistPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.cl_massagist_service_project;
      ConstraintLayout clMassagistServiceProject = rootView.findViewById(id);
      if (clMassagistServiceProject == null) {
        break missingId;
      }

      id = R.id.cl_massagist_shop_info;
      ConstraintLayout clMassagistShopInfo = rootView.findViewById(id);
      if (clMassagistShopInfo == null) {
        break missingId;
      }

      // The icon lookups follow the same row order as the containers above. So a layout missing
      // both the shop-info row and its icon reports the row, cl_massagist_shop_info, because that
      // check comes earlier.
      id = R.id.iv_massagist_authority_management_icon;
      AppCompatImageView ivMassagistAuthorityManagementIcon = rootView.findViewById(id);
      if (ivMassagistAuthorityManagementIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_change_password_icon;
      AppCompatImageView ivMassagistChangePasswordIcon = rootView.findViewById(id);
      if (ivMassagistChangePasswordIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_logout_account_icon;
      AppCompatImageView ivMassagistLogoutAccountIcon = rootView.findViewById(id);
      if (ivMassagistLogoutAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_privacy_agreement_icon;
      AppCompatImageView ivMassagistPrivacyAgreementIcon = rootView.findViewById(id);
      if (ivMassagistPrivacyAgreementIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_service_project_icon;
      AppCompatImageView ivMassagistServiceProjectIcon = rootView.findViewById(id);
      if (ivMassagistServiceProjectIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_shop_info_icon;
      AppCompatImageView ivMassagistShopInfoIcon = rootView.findViewById(id);
      if (ivMassagistShopInfoIcon == null) {
        break missingId;
      }

      // A view that has a matching id but a different type passes this null check. It then throws
      // ClassCastException on assignment instead of producing the missing-view message.
      id = R.id.ll_edit_personal_info;
      LinearLayoutCompat llEditPersonalInfo = rootView.findViewById(id);
      if (llEditPersonalInfo == null) {
        break missingId;
      }

      id = R.id.ll_massagist_enter_merchant;
      LinearLayoutCompat llMassagistEnterMerchant = rootView.findViewById(id);
      if (llMassagistEnterMerchant == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      // No id is set or searched here, because the root itself is the status view. If the layout
      // root has another type, the cast throws ClassCastException even though all the earlier
      // lookups have passed.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      // The four text views are checked last. When all of them are present, the block ends in the
      // return below and the throw is not reached.
      id = R.id.tv_beian_link_text;
      AppCompatTextView tvBeianLinkText = rootView.findViewById(id);
      if (tvBeianLinkText == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      AppCompatTextView tvLogoff = rootView.findViewById(id);
      if (tvLogoff == null) {
        break missingId;
      }

      id = R.id.tv_massagist_enter_merchant;
      AppCompatTextView tvMassagistEnterMerchant = rootView.findViewById(id);
      if (tvMassagistEnterMerchant == null) {
        break missingId;
      }

      id = R.id.tv_massagist_name;
      AppCompatTextView tvMassagistName = rootView.findViewById(id);
      if (tvMassagistName == null) {
        break missingId;
      }

      // rootView is cast again for the rootView parameter. It is the same object already held as
      // multipleStatusView.
      return new FragmentMineMBinding((MultipleStatusView) rootView, civMassagistAvatar,
          clMassagistAuthorityManagement, clMassagistChangePassword, clMassagistLogoutAccount,
          clMassagistPrivacyAgreement, clMassagistServiceProject, clMassagistShopInfo,
          ivMassagistAuthorityManagementIcon, ivMassagistChangePasswordIcon,
          ivMassagistLogoutAccountIcon, ivMassagistPrivacyAgreementIcon,
          ivMassagistServiceProjectIcon, ivMassagistShopInfoIcon, llEditPersonalInfo,
          llMassagistEnterMerchant, llShare, multipleStatusView, tvBeianLinkText, tvLogoff,
          tvMassagistEnterMerchant, tvMassagistName);
    }
    // Only a break reaches this line, and every break comes after an assignment to id. So id here
    // always names the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
