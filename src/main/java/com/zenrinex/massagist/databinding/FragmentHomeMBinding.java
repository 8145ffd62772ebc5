/*
 * Binds the views of the fragment_home_m layout to typed, final fields so callers can reach each
 * widget without doing their own lookups. Callers either use one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or call bind directly on a view tree they have
 * already inflated. bind looks up every id in a fixed order and stops at the first one that comes
 * back null, then throws with that id's resource name. Only when every id is found does bind call
 * the private constructor, which copies each view into its field. An instance holds no other
 * state, and getRoot returns the top ConstraintLayout.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bradano.common.weiget.CircleImageView;
import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

/**
 * Implements ViewBinding, whose only required method is getRoot. Every other public member is a
 * final view reference or a static factory, so an instance cannot change once built and refers
 * only to the view tree it was bound from.
 */
public final class FragmentHomeMBinding implements ViewBinding {
  /**
   * Top view of the bound tree, private and read through getRoot. It is whatever view bind
   * received, cast to ConstraintLayout, so a root of another type fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor and is never null
   * afterwards, because bind will not build the binding while any lookup returns null. Each field
   * name is its id with underscores removed and the next letter capitalized: bnt_merchant becomes
   * bntMerchant.
   */
  @NonNull
  public final AppCompatButton bntMerchant;

  /**
   * Typed as CircleImageView from the com.bradano common widget package. The lookup for
   * civ_massagist_avatar in bind therefore casts to that class and fails if the layout declares an
   * unrelated view type under that id.
   */
  @NonNull
  public final CircleImageView civMassagistAvatar;

  @NonNull
  public final ConstraintLayout clConsultCustomerService;

  @NonNull
  public final ConstraintLayout clCreateAdwAccountView;

  @NonNull
  public final ConstraintLayout clDbz;

  @NonNull
  public final ConstraintLayout clMassagistCancelContractMerchant;

  @NonNull
  public final ConstraintLayout clMassagistEnterMerchant;

  @NonNull
  public final ConstraintLayout clMassagistHealthArchive;

  @NonNull
  public final ConstraintLayout clMassagistIdentityAuth;

  @NonNull
  public final ConstraintLayout clMassagistMidInfo;

  @NonNull
  public final ConstraintLayout clMassagistOperationCourse;

  @NonNull
  public final ConstraintLayout clMassagistOrderAssistant;

  @NonNull
  public final ConstraintLayout clMassagistOrderTime;

  @NonNull
  public final ConstraintLayout clMassagistPhotoAlbum;

  @NonNull
  public final ConstraintLayout clNeedSignInView;

  @NonNull
  public final CardView cvMassagistTopInfo;

  @NonNull
  public final AppCompatImageView ivAvatarAuditFailedIcon;

  @NonNull
  public final AppCompatImageView ivCancelContractMerchantIcon;

  @NonNull
  public final AppCompatImageView ivConsultCustomerServiceIcon;

  @NonNull
  public final AppCompatImageView ivContactUs;

  @NonNull
  public final AppCompatImageView ivCreateAdwAccountIcon;

  @NonNull
  public final AppCompatImageView ivDbzIcon;

  @NonNull
  public final AppCompatImageView ivInviteFriends;

  @NonNull
  public final AppCompatImageView ivMassagistCurrentLocationIcon;

  @NonNull
  public final AppCompatImageView ivMassagistEnterMerchantIcon;

  @NonNull
  public final AppCompatImageView ivMassagistEnterToMerchantIcon;

  @NonNull
  public final AppCompatImageView ivMassagistHealthArchiveIcon;

  @NonNull
  public final AppCompatImageView ivMassagistIdentityAuthIcon;

  @NonNull
  public final AppCompatImageView ivMassagistOperationCourseIcon;

  @NonNull
  public final AppCompatImageView ivMassagistOrderAssistantIcon;

  @NonNull
  public final AppCompatImageView ivMassagistOrderCityIcon;

  @NonNull
  public final AppCompatImageView ivMassagistOrderStatusIcon;

  @NonNull
  public final AppCompatImageView ivMassagistOrderTimeIcon;

  @NonNull
  public final AppCompatImageView ivMassagistPhotoAlbumIcon;

  @NonNull
  public final AppCompatImageView ivMassagistStatusImage;

  @NonNull
  public final AppCompatImageView ivMassagistStatusPoint;

  @NonNull
  public final AppCompatImageView ivNeedSignInIcon;

  @NonNull
  public final AppCompatImageView ivPhotoAlbumAuditFailedIcon;

  /**
   * The numbered arrow fields follow the string order of their ids, so ivRightArrows11 and
   * ivRightArrows12 sit between ivRightArrows1 and ivRightArrows2. The constructor and bind use
   * the same order.
   */
  @NonNull
  public final AppCompatImageView ivRightArrows1;

  @NonNull
  public final AppCompatImageView ivRightArrows11;

  @NonNull
  public final AppCompatImageView ivRightArrows12;

  @NonNull
  public final AppCompatImageView ivRightArrows2;

  @NonNull
  public final AppCompatImageView ivRightArrows3;

  @NonNull
  public final AppCompatImageView ivRightArrows4;

  @NonNull
  public final AppCompatImageView ivRightArrows5;

  @NonNull
  public final AppCompatImageView ivRightArrows6;

  @NonNull
  public final AppCompatImageView ivRightArrows7;

  @NonNull
  public final AppCompatImageView ivRightArrows8;

  @NonNull
  public final AppCompatImageView ivRightArrows9;

  /**
   * Declared as plain View, so callers get only View methods here. bind assigns line1 and line2
   * without a narrower cast, which means any view class under those ids is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayoutCompat llDangerButton;

  @NonNull
  public final LinearLayoutCompat llEditPersonalInfo;

  @NonNull
  public final LinearLayoutCompat llMassagistOrderCity;

  @NonNull
  public final LinearLayoutCompat llMassagistSignIn;

  @NonNull
  public final LinearLayoutCompat llRefreshLocation;

  @NonNull
  public final LinearLayoutCompat llShare;

  /**
   * Typed as the app's own widget from com.zenrinex.massagist.widget. The view found under
   * multiple_status_view must be of that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The view
   * under tool_bar must be assignable to this class.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Plain View like line1 and line2: only its presence is checked, never its class.
   */
  @NonNull
  public final View topBgView;

  @NonNull
  public final AppCompatTextView tvAddPhotoText;

  @NonNull
  public final AppCompatTextView tvChangeNickname;

  @NonNull
  public final AppCompatTextView tvConsultToMerchantText;

  @NonNull
  public final AppCompatTextView tvCreateAdwAccount;

  @NonNull
  public final AppCompatTextView tvDbzStatus;

  @NonNull
  public final AppCompatTextView tvMassagistAccountStatus;

  @NonNull
  public final AppCompatTextView tvMassagistAccountStatusText;

  @NonNull
  public final AppCompatTextView tvMassagistCertification;

  @NonNull
  public final AppCompatTextView tvMassagistCurrentLocation;

  @NonNull
  public final AppCompatTextView tvMassagistCurrentLocationText;

  @NonNull
  public final AppCompatTextView tvMassagistEnterMerchantName;

  @NonNull
  public final AppCompatTextView tvMassagistEnterMerchantStatus;

  @NonNull
  public final AppCompatTextView tvMassagistHealthArchiveText;

  @NonNull
  public final AppCompatTextView tvMassagistIdentityAuthText;

  @NonNull
  public final AppCompatTextView tvMassagistName;

  @NonNull
  public final AppCompatTextView tvMassagistOrderCity;

  @NonNull
  public final AppCompatTextView tvMassagistOrderStatus;

  @NonNull
  public final AppCompatTextView tvMassagistOrderStatusText;

  @NonNull
  public final AppCompatTextView tvMassagistStatus;

  @NonNull
  public final AppCompatTextView tvMassagistType;

  @NonNull
  public final AppCompatTextView tvNeedSignIn;

  @NonNull
  public final AppCompatTextView tvWorkPhoto;

  /**
   * Private, so bind is the only way to build an instance. Parameters are positional and follow
   * the field order. Many neighbouring parameters share a type (runs of ConstraintLayout,
   * AppCompatImageView and AppCompatTextView), so an argument placed in the wrong slot still
   * compiles and silently wires a field to the wrong view.
   */
  private FragmentHomeMBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton bntMerchant,
      @NonNull CircleImageView civMassagistAvatar, @NonNull ConstraintLayout clConsultCustomerService,
      @NonNull ConstraintLayout clCreateAdwAccountView, @NonNull ConstraintLayout clDbz,
      @NonNull ConstraintLayout clMassagistCancelContractMerchant,
      @NonNull ConstraintLayout clMassagistEnterMerchant,
      @NonNull ConstraintLayout clMassagistHealthArchive,
      @NonNull ConstraintLayout clMassagistIdentityAuth,
      @NonNull ConstraintLayout clMassagistMidInfo,
      @NonNull ConstraintLayout clMassagistOperationCourse,
      @NonNull ConstraintLayout clMassagistOrderAssistant,
      @NonNull ConstraintLayout clMassagistOrderTime,
      @NonNull ConstraintLayout clMassagistPhotoAlbum,
      @NonNull ConstraintLayout clNeedSignInView, @NonNull CardView cvMassagistTopInfo,
      @NonNull AppCompatImageView ivAvatarAuditFailedIcon,
      @NonNull AppCompatImageView ivCancelContractMerchantIcon,
      @NonNull AppCompatImageView ivConsultCustomerServiceIcon,
      @NonNull AppCompatImageView ivContactUs, @NonNull AppCompatImageView ivCreateAdwAccountIcon,
      @NonNull AppCompatImageView ivDbzIcon, @NonNull AppCompatImageView ivInviteFriends,
      @NonNull AppCompatImageView ivMassagistCurrentLocationIcon,
      @NonNull AppCompatImageView ivMassagistEnterMerchantIcon,
      @NonNull AppCompatImageView ivMassagistEnterToMerchantIcon,
      @NonNull AppCompatImageView ivMassagistHealthArchiveIcon,
      @NonNull AppCompatImageView ivMassagistIdentityAuthIcon,
      @NonNull AppCompatImageView ivMassagistOperationCourseIcon,
      @NonNull AppCompatImageView ivMassagistOrderAssistantIcon,
      @NonNull AppCompatImageView ivMassagistOrderCityIcon,
      @NonNull AppCompatImageView ivMassagistOrderStatusIcon,
      @NonNull AppCompatImageView ivMassagistOrderTimeIcon,
      @NonNull AppCompatImageView ivMassagistPhotoAlbumIcon,
      @NonNull AppCompatImageView ivMassagistStatusImage,
      @NonNull AppCompatImageView ivMassagistStatusPoint,
      @NonNull AppCompatImageView ivNeedSignInIcon,
      @NonNull AppCompatImageView ivPhotoAlbumAuditFailedIcon,
      @NonNull AppCompatImageView ivRightArrows1, @NonNull AppCompatImageView ivRightArrows11,
      @NonNull AppCompatImageView ivRightArrows12, @NonNull AppCompatImageView ivRightArrows2,
      @NonNull AppCompatImageView ivRightArrows3, @NonNull AppCompatImageView ivRightArrows4,
      @NonNull AppCompatImageView ivRightArrows5, @NonNull AppCompatImageView ivRightArrows6,
      @NonNull AppCompatImageView ivRightArrows7, @NonNull AppCompatImageView ivRightArrows8,
      @NonNull AppCompatImageView ivRightArrows9, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayoutCompat llDangerButton,
      @NonNull LinearLayoutCompat llEditPersonalInfo,
      @NonNull LinearLayoutCompat llMassagistOrderCity, @NonNull LinearLayoutCompat llMassagistSignIn,
      @NonNull LinearLayoutCompat llRefreshLocation, @NonNull LinearLayoutCompat llShare,
      @NonNull MultipleStatusView multipleStatusView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolBar, @NonNull View topBgView,
      @NonNull AppCompatTextView tvAddPhotoText, @NonNull AppCompatTextView tvChangeNickname,
      @NonNull AppCompatTextView tvConsultToMerchantText,
      @NonNull AppCompatTextView tvCreateAdwAccount, @NonNull AppCompatTextView tvDbzStatus,
      @NonNull AppCompatTextView tvMassagistAccountStatus,
      @NonNull AppCompatTextView tvMassagistAccountStatusText,
      @NonNull AppCompatTextView tvMassagistCertification,
      @NonNull AppCompatTextView tvMassagistCurrentLocation,
      @NonNull AppCompatTextView tvMassagistCurrentLocationText,
      @NonNull AppCompatTextView tvMassagistEnterMerchantName,
      @NonNull AppCompatTextView tvMassagistEnterMerchantStatus,
      @NonNull AppCompatTextView tvMassagistHealthArchiveText,
      @NonNull AppCompatTextView tvMassagistIdentityAuthText,
      @NonNull AppCompatTextView tvMassagistName,
      @NonNull AppCompatTextView tvMassagistOrderCity,
      @NonNull AppCompatTextView tvMassagistOrderStatus,
      @NonNull AppCompatTextView tvMassagistOrderStatusText,
      @NonNull AppCompatTextView tvMassagistStatus, @NonNull AppCompatTextView tvMassagistType,
      @NonNull AppCompatTextView tvNeedSignIn, @NonNull AppCompatTextView tvWorkPhoto) {
    // Plain field copies with no checks. Keeping the values non-null is bind's job, because
    // androidx @NonNull marks on parameters are annotations for tools only and are not checked at
    // runtime.
    this.rootView = rootView;
    this.bntMerchant = bntMerchant;
    this.civMassagistAvatar = civMassagistAvatar;
    this.clConsultCustomerService = clConsultCustomerService;
    this.clCreateAdwAccountView = clCreateAdwAccountView;
    this.clDbz = clDbz;
    this.clMassagistCancelContractMerchant = clMassagistCancelContractMerchant;
    this.clMassagistEnterMerchant = clMassagistEnterMerchant;
    this.clMassagistHealthArchive = clMassagistHealthArchive;
    this.clMassagistIdentityAuth = clMassagistIdentityAuth;
    this.clMassagistMidInfo = clMassagistMidInfo;
    this.clMassagistOperationCourse = clMassagistOperationCourse;
    this.clMassagistOrderAssistant = clMassagistOrderAssistant;
    this.clMassagistOrderTime = clMassagistOrderTime;
    this.clMassagistPhotoAlbum = clMassagistPhotoAlbum;
    this.clNeedSignInView = clNeedSignInView;
    this.cvMassagistTopInfo = cvMassagistTopInfo;
    this.ivAvatarAuditFailedIcon = ivAvatarAuditFailedIcon;
    this.ivCancelContractMerchantIcon = ivCancelContractMerchantIcon;
    this.ivConsultCustomerServiceIcon = ivConsultCustomerServiceIcon;
    this.ivContactUs = ivContactUs;
    this.ivCreateAdwAccountIcon = ivCreateAdwAccountIcon;
    this.ivDbzIcon = ivDbzIcon;
    this.ivInviteFriends = ivInviteFriends;
    this.ivMassagistCurrentLocationIcon = ivMassagistCurrentLocationIcon;
    this.ivMassagistEnterMerchantIcon = ivMassagistEnterMerchantIcon;
    this.ivMassagistEnterToMerchantIcon = ivMassagistEnterToMerchantIcon;
    this.ivMassagistHealthArchiveIcon = ivMassagistHealthArchiveIcon;
    this.ivMassagistIdentityAuthIcon = ivMassagistIdentityAuthIcon;
    this.ivMassagistOperationCourseIcon = ivMassagistOperationCourseIcon;
    this.ivMassagistOrderAssistantIcon = ivMassagistOrderAssistantIcon;
    this.ivMassagistOrderCityIcon = ivMassagistOrderCityIcon;
    this.ivMassagistOrderStatusIcon = ivMassagistOrderStatusIcon;
    this.ivMassagistOrderTimeIcon = ivMassagistOrderTimeIcon;
    this.ivMassagistPhotoAlbumIcon = ivMassagistPhotoAlbumIcon;
    this.ivMassagistStatusImage = ivMassagistStatusImage;
    this.ivMassagistStatusPoint = ivMassagistStatusPoint;
    this.ivNeedSignInIcon = ivNeedSignInIcon;
    this.ivPhotoAlbumAuditFailedIcon = ivPhotoAlbumAuditFailedIcon;
    this.ivRightArrows1 = ivRightArrows1;
    this.ivRightArrows11 = ivRightArrows11;
    this.ivRightArrows12 = ivRightArrows12;
    this.ivRightArrows2 = ivRightArrows2;
    this.ivRightArrows3 = ivRightArrows3;
    this.ivRightArrows4 = ivRightArrows4;
    this.ivRightArrows5 = ivRightArrows5;
    this.ivRightArrows6 = ivRightArrows6;
    this.ivRightArrows7 = ivRightArrows7;
    this.ivRightArrows8 = ivRightArrows8;
    this.ivRightArrows9 = ivRightArrows9;
    this.line1 = line1;
    this.line2 = line2;
    this.llDangerButton = llDangerButton;
    this.llEditPersonalInfo = llEditPersonalInfo;
    this.llMassagistOrderCity = llMassagistOrderCity;
    this.llMassagistSignIn = llMassagistSignIn;
    this.llRefreshLocation = llRefreshLocation;
    this.llShare = llShare;
    this.multipleStatusView = multipleStatusView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.topBgView = topBgView;
    this.tvAddPhotoText = tvAddPhotoText;
    this.tvChangeNickname = tvChangeNickname;
    this.tvConsultToMerchantText = tvConsultToMerchantText;
    this.tvCreateAdwAccount = tvCreateAdwAccount;
    this.tvDbzStatus = tvDbzStatus;
    this.tvMassagistAccountStatus = tvMassagistAccountStatus;
    this.tvMassagistAccountStatusText = tvMassagistAccountStatusText;
    this.tvMassagistCertification = tvMassagistCertification;
    this.tvMassagistCurrentLocation = tvMassagistCurrentLocation;
    this.tvMassagistCurrentLocationText = tvMassagistCurrentLocationText;
    this.tvMassagistEnterMerchantName = tvMassagistEnterMerchantName;
    this.tvMassagistEnterMerchantStatus = tvMassagistEnterMerchantStatus;
    this.tvMassagistHealthArchiveText = tvMassagistHealthArchiveText;
    this.tvMassagistIdentityAuthText = tvMassagistIdentityAuthText;
    this.tvMassagistName = tvMassagistName;
    this.tvMassagistOrderCity = tvMassagistOrderCity;
    this.tvMassagistOrderStatus = tvMassagistOrderStatus;
    this.tvMassagistOrderStatusText = tvMassagistOrderStatusText;
    this.tvMassagistStatus = tvMassagistStatus;
    this.tvMassagistType = tvMassagistType;
    this.tvNeedSignIn = tvNeedSignIn;
    this.tvWorkPhoto = tvWorkPhoto;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which Java allows for an
   * overriding method, so callers get ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // rootView is final and set in the constructor, so this returns the same non-null instance on
    // every call.
    return rootView;
  }

  /**
   * Convenience form for a detached tree. With no parent, the root's layout_ attributes are not
   * turned into layout params, and the root is not attached anywhere, so the caller must attach
   * getRoot itself.
   */
  @NonNull
  public static FragmentHomeMBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form. Because parent is null here, passing false is
    // required: true would call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home_m and binds it. When a parent is given, it goes to the inflater so the
   * root's layout params are generated for that parent type; attachToParent decides only whether
   * the root is then added to it. When attachToParent is true, parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return parent
    // instead of the inflated view, and bind would then search parent's tree and cast parent to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_home_m, parent, false);
    // attachToParent is read only here. With false, the root stays detached even when a parent was
    // given, so the parent served only to produce layout params.
    if (attachToParent) {
      // Adding after inflation keeps root as the value passed to bind. addView with no params
      // argument reuses the layout params the root received during inflation.
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is absent, the NullPointerException is thrown while
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required id inside rootView, which must be the top view of fragment_home_m or a
   * tree with the same ids and root type. findViewById checks rootView itself and then searches
   * its descendants, returning the first match, so a duplicated id binds whichever view the search
   * reaches first. The generic findViewById casts each result to the local's declared type, so a
   * view of the wrong class throws ClassCastException at that assignment rather than reaching the
   * null check.
   */
  @NonNull
  public static FragmentHomeMBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Labeled block: any break leaves it and falls through to the throw after it, while the only
    // normal exit is the return at its end. The throw therefore runs only when some lookup came
    // back null.
    missingId: {
      // Lookups run in field order. Example: if bnt_merchant is found but civ_massagist_avatar is
      // not, id holds R.id.civ_massagist_avatar when the break fires, and no later id is tried.
      id = R.id.bnt_merchant;
      AppCompatButton bntMerchant = rootView.findViewById(id);
      // Only null is tested, so a view that is present but set to GONE or INVISIBLE is still found
      // and passes.
      if (bntMerchant == null) {
        break missingId;
      }

      id = R.id.civ_massagist_avatar;
      // The CircleImageView cast happens at this assignment, so a plain ImageView under
      // civ_massagist_avatar throws ClassCastException here, before the null check.
      CircleImageView civMassagistAvatar = rootView.findViewById(id);
      if (civMassagistAvatar == null) {
        break missingId;
      }

      id = R.id.cl_consult_customer_service;
      ConstraintLayout clConsultCustomerService = rootView.findViewById(id);
      if (clConsultCustomerService == null) {
        break missingId;
      }

      id = R.id.cl_create_adw_account_view;
      ConstraintLayout clCreateAdwAccountView = rootView.findViewById(id);
      if (clCreateAdwAccountView == null) {
        break missingId;
      }

      id = R.id.cl_dbz;
      ConstraintLayout clDbz = rootView.findViewById(id);
      if (clDbz == null) {
        break missingId;
      }

      id = R.id.cl_massagist_cancel_contract_merchant;
      ConstraintLayout clMassagistCancelContractMerchant = rootView.findViewById(id);
      if (clMassagistCancelContractMerchant == null) {
        break missingId;
      }

      id = R.id.cl_massagist_enter_merchant;
      ConstraintLayout clMassagistEnterMerchant = rootView.findViewById(id);
      if (clMassagistEnterMerchant == null) {
        break missingId;
      }

      id = R.id.cl_massagist_health_archive;
      ConstraintLayout clMassagistHealthArchive = rootView.findViewById(id);
      if (clMassagistHealthArchive == null) {
        break missingId;
      }

      id = R.id.cl_massagist_identity_auth;
      ConstraintLayout clMassagistIdentityAuth = rootView.findViewById(id);
      if (clMassagistIdentityAuth == null) {
        break missingId;
      }

      id = R.id.cl_massagist_mid_info;
      ConstraintLayout clMassagistMidInfo = rootView.findViewById(id);
      if (clMassagistMidInfo == null) {
        break missingId;
      }

      id = R.id.cl_massagist_operation_course;
      ConstraintLayout clMassagistOperationCourse = rootView.findViewById(id);
      if (clMassagistOperationCourse == null) {
        break missingId;
      }

      id = R.id.cl_massagist_order_assistant;
      ConstraintLayout clMassagistOrderAssistant = rootView.findViewById(id);
      if (clMassagistOrderAssistant == null) {
        break missingId;
      }

      id = R.id.cl_massagist_order_time;
      ConstraintLayout clMassagistOrderTime = rootView.findViewById(id);
      if (clMassagistOrderTime == null) {
        break missingId;
      }

      id = R.id.cl_massagist_photo_album;
      ConstraintLayout clMassagistPhotoAlbum = rootView.findViewById(id);
      if (clMassagistPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.cl_need_sign_in_view;
      ConstraintLayout clNeedSignInView = rootView.findViewById(id);
      if (clNeedSignInView == null) {
        break missingId;
      }

      id = R.id.cv_massagist_top_info;
      // The local's declared type drives the cast. Changing a view's type means changing the
      // field, the constructor parameter and this local together, or the code will not compile.
      CardView cvMassagistTopInfo = rootView.findViewById(id);
      if (cvMassagistTopInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar_audit_failed_icon;
      AppCompatImageView ivAvatarAuditFailedIcon = rootView.findViewById(id);
      if (ivAvatarAuditFailedIcon == null) {
        break missingId;
      }

      id = R.id.iv_cancel_contract_merchant_icon;
      AppCompatImageView ivCancelContractMerchantIcon = rootView.findViewById(id);
      if (ivCancelContractMerchantIcon == null) {
        break missingId;
      }

      id = R.id.iv_consult_customer_service_icon;
      AppCompatImageView ivConsultCustomerServiceIcon = rootView.findViewById(id);
      if (ivConsultCustomerServiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_contact_us;
      AppCompatImageView ivContactUs = rootView.findViewById(id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.iv_create_adw_account_icon;
      AppCompatImageView ivCreateAdwAccountIcon = rootView.findViewById(id);
      if (ivCreateAdwAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_dbz_icon;
      AppCompatImageView ivDbzIcon = rootView.findViewById(id);
      if (ivDbzIcon == null) {
        break missingId;
      }

      id = R.id.iv_invite_friends;
      AppCompatImageView ivInviteFriends = rootView.findViewById(id);
      if (ivInviteFriends == null) {
        break missingId;
      }

      id = R.id.iv_massagist_current_location_icon;
      AppCompatImageView ivMassagistCurrentLocationIcon = rootView.findViewById(id);
      if (ivMassagistCurrentLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_enter_merchant_icon;
      AppCompatImageView ivMassagistEnterMerchantIcon = rootView.findViewById(id);
      if (ivMassagistEnterMerchantIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_enter_to_merchant_icon;
      AppCompatImageView ivMassagistEnterToMerchantIcon = rootView.findViewById(id);
      if (ivMassagistEnterToMerchantIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_health_archive_icon;
      AppCompatImageView ivMassagistHealthArchiveIcon = rootView.findViewById(id);
      if (ivMassagistHealthArchiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_identity_auth_icon;
      AppCompatImageView ivMassagistIdentityAuthIcon = rootView.findViewById(id);
      if (ivMassagistIdentityAuthIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_operation_course_icon;
      AppCompatImageView ivMassagistOperationCourseIcon = rootView.findViewById(id);
      if (ivMassagistOperationCourseIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_order_assistant_icon;
      AppCompatImageView ivMassagistOrderAssistantIcon = rootView.findViewById(id);
      if (ivMassagistOrderAssistantIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_order_city_icon;
      AppCompatImageView ivMassagistOrderCityIcon = rootView.findViewById(id);
      if (ivMassagistOrderCityIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_order_status_icon;
      AppCompatImageView ivMassagistOrderStatusIcon = rootView.findViewById(id);
      if (ivMassagistOrderStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_order_time_icon;
      AppCompatImageView ivMassagistOrderTimeIcon = rootView.findViewById(id);
      if (ivMassagistOrderTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_photo_album_icon;
      AppCompatImageView ivMassagistPhotoAlbumIcon = rootView.findViewById(id);
      if (ivMassagistPhotoAlbumIcon == null) {
        break missingId;
      }

      id = R.id.iv_massagist_status_image;
      AppCompatImageView ivMassagistStatusImage = rootView.findViewById(id);
      if (ivMassagistStatusImage == null) {
        break missingId;
      }

      id = R.id.iv_massagist_status_point;
      AppCompatImageView ivMassagistStatusPoint = rootView.findViewById(id);
      if (ivMassagistStatusPoint == null) {
        break missingId;
      }

      id = R.id.iv_need_sign_in_icon;
      AppCompatImageView ivNeedSignInIcon = rootView.findViewById(id);
      if (ivNeedSignInIcon == null) {
        break missingId;
      }

      id = R.id.iv_photo_album_audit_failed_icon;
      AppCompatImageView ivPhotoAlbumAuditFailedIcon = rootView.findViewById(id);
      if (ivPhotoAlbumAuditFailedIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_1;
      // Arrow lookups follow the string order of the ids (1, 11, 12, 2 and on), matching the field
      // and constructor order. When several ids are absent, the one reported is the earliest in
      // this order.
      AppCompatImageView ivRightArrows1 = rootView.findViewById(id);
      if (ivRightArrows1 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_11;
      AppCompatImageView ivRightArrows11 = rootView.findViewById(id);
      if (ivRightArrows11 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_12;
      AppCompatImageView ivRightArrows12 = rootView.findViewById(id);
      if (ivRightArrows12 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_2;
      AppCompatImageView ivRightArrows2 = rootView.findViewById(id);
      if (ivRightArrows2 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_3;
      AppCompatImageView ivRightArrows3 = rootView.findViewById(id);
      if (ivRightArrows3 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_4;
      AppCompatImageView ivRightArrows4 = rootView.findViewById(id);
      if (ivRightArrows4 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_5;
      AppCompatImageView ivRightArrows5 = rootView.findViewById(id);
      if (ivRightArrows5 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_6;
      AppCompatImageView ivRightArrows6 = rootView.findViewById(id);
      if (ivRightArrows6 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_7;
      AppCompatImageView ivRightArrows7 = rootView.findViewById(id);
      if (ivRightArrows7 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_8;
      AppCompatImageView ivRightArrows8 = rootView.findViewById(id);
      if (ivRightArrows8 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_9;
      AppCompatImageView ivRightArrows9 = rootView.findViewById(id);
      if (ivRightArrows9 == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 and line2 are typed View, so these two lookups accept any view class and only check
      // that the id exists.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_danger_button;
      LinearLayoutCompat llDangerButton = rootView.findViewById(id);
      if (llDangerButton == null) {
        break missingId;
      }

      id = R.id.ll_edit_personal_info;
      LinearLayoutCompat llEditPersonalInfo = rootView.findViewById(id);
      if (llEditPersonalInfo == null) {
        break missingId;
      }

      id = R.id.ll_massagist_order_city;
      LinearLayoutCompat llMassagistOrderCity = rootView.findViewById(id);
      if (llMassagistOrderCity == null) {
        break missingId;
      }

      id = R.id.ll_massagist_sign_in;
      LinearLayoutCompat llMassagistSignIn = rootView.findViewById(id);
      if (llMassagistSignIn == null) {
        break missingId;
      }

      id = R.id.ll_refresh_location;
      LinearLayoutCompat llRefreshLocation = rootView.findViewById(id);
      if (llRefreshLocation == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      // Because MultipleStatusView is the app's own class, the layout must declare that class or a
      // subclass under multiple_status_view, or this assignment throws.
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The view under tool_bar must be an androidx.appcompat Toolbar. A platform Toolbar under
      // this id throws ClassCastException here.
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_bg_view;
      View topBgView = rootView.findViewById(id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.tv_add_photo_text;
      AppCompatTextView tvAddPhotoText = rootView.findViewById(id);
      if (tvAddPhotoText == null) {
        break missingId;
      }

      id = R.id.tv_change_nickname;
      AppCompatTextView tvChangeNickname = rootView.findViewById(id);
      if (tvChangeNickname == null) {
        break missingId;
      }

      id = R.id.tv_consult_to_merchant_text;
      AppCompatTextView tvConsultToMerchantText = rootView.findViewById(id);
      if (tvConsultToMerchantText == null) {
        break missingId;
      }

      id = R.id.tv_create_adw_account;
      AppCompatTextView tvCreateAdwAccount = rootView.findViewById(id);
      if (tvCreateAdwAccount == null) {
        break missingId;
      }

      id = R.id.tv_dbz_status;
      AppCompatTextView tvDbzStatus = rootView.findViewById(id);
      if (tvDbzStatus == null) {
        break missingId;
      }

      id = R.id.tv_massagist_account_status;
      AppCompatTextView tvMassagistAccountStatus = rootView.findViewById(id);
      if (tvMassagistAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_massagist_account_status_text;
      AppCompatTextView tvMassagistAccountStatusText = rootView.findViewById(id);
      if (tvMassagistAccountStatusText == null) {
        break missingId;
      }

      id = R.id.tv_massagist_certification;
      AppCompatTextView tvMassagistCertification = rootView.findViewById(id);
      if (tvMassagistCertification == null) {
        break missingId;
      }

      id = R.id.tv_massagist_current_location;
      AppCompatTextView tvMassagistCurrentLocation = rootView.findViewById(id);
      if (tvMassagistCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_massagist_current_location_text;
      AppCompatTextView tvMassagistCurrentLocationText = rootView.findViewById(id);
      if (tvMassagistCurrentLocationText == null) {
        break missingId;
      }

      id = R.id.tv_massagist_enter_merchant_name;
      AppCompatTextView tvMassagistEnterMerchantName = rootView.findViewById(id);
      if (tvMassagistEnterMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_massagist_enter_merchant_status;
      AppCompatTextView tvMassagistEnterMerchantStatus = rootView.findViewById(id);
      if (tvMassagistEnterMerchantStatus == null) {
        break missingId;
      }

      id = R.id.tv_massagist_health_archive_text;
      AppCompatTextView tvMassagistHealthArchiveText = rootView.findViewById(id);
      if (tvMassagistHealthArchiveText == null) {
        break missingId;
      }

      id = R.id.tv_massagist_identity_auth_text;
      AppCompatTextView tvMassagistIdentityAuthText = rootView.findViewById(id);
      if (tvMassagistIdentityAuthText == null) {
        break missingId;
      }

      id = R.id.tv_massagist_name;
      AppCompatTextView tvMassagistName = rootView.findViewById(id);
      if (tvMassagistName == null) {
        break missingId;
      }

      id = R.id.tv_massagist_order_city;
      AppCompatTextView tvMassagistOrderCity = rootView.findViewById(id);
      if (tvMassagistOrderCity == null) {
        break missingId;
      }

      id = R.id.tv_massagist_order_status;
      AppCompatTextView tvMassagistOrderStatus = rootView.findViewById(id);
      if (tvMassagistOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_massagist_order_status_text;
      AppCompatTextView tvMassagistOrderStatusText = rootView.findViewById(id);
      if (tvMassagistOrderStatusText == null) {
        break missingId;
      }

      id = R.id.tv_massagist_status;
      AppCompatTextView tvMassagistStatus = rootView.findViewById(id);
      if (tvMassagistStatus == null) {
        break missingId;
      }

      id = R.id.tv_massagist_type;
      AppCompatTextView tvMassagistType = rootView.findViewById(id);
      if (tvMassagistType == null) {
        break missingId;
      }

      id = R.id.tv_need_sign_in;
      AppCompatTextView tvNeedSignIn = rootView.findViewById(id);
      if (tvNeedSignIn == null) {
        break missingId;
      }

      id = R.id.tv_work_photo;
      // Last lookup. If it succeeds, id is left holding R.id.tv_work_photo but is never read,
      // because the return below leaves the method.
      AppCompatTextView tvWorkPhoto = rootView.findViewById(id);
      if (tvWorkPhoto == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast of rootView to
      // ConstraintLayout happens here, after all lookups, so a missing id is reported before a
      // wrong root type, which throws ClassCastException only once every id has been found.
      return new FragmentHomeMBinding((ConstraintLayout) rootView, bntMerchant, civMassagistAvatar,
          clConsultCustomerService, clCreateAdwAccountView, clDbz, clMassagistCancelContractMerchant,
          clMassagistEnterMerchant, clMassagistHealthArchive, clMassagistIdentityAuth,
          clMassagistMidInfo, clMassagistOperationCourse, clMassagistOrderAssistant,
          clMassagistOrderTime, clMassagistPhotoAlbum, clNeedSignInView, cvMassagistTopInfo,
          ivAvatarAuditFailedIcon, ivCancelContractMerchantIcon, ivConsultCustomerServiceIcon,
          ivContactUs, ivCreateAdwAccountIcon, ivDbzIcon, ivInviteFriends,
          ivMassagistCurrentLocationIcon, ivMassagistEnterMerchantIcon, ivMassagistEnterToMerchantIcon,
          ivMassagistHealthArchiveIcon, ivMassagistIdentityAuthIcon, ivMassagistOperationCourseIcon,
          ivMassagistOrderAssistantIcon, ivMassagistOrderCityIcon, ivMassagistOrderStatusIcon,
          ivMassagistOrderTimeIcon, ivMassagistPhotoAlbumIcon, ivMassagistStatusImage,
          ivMassagistStatusPoint, ivNeedSignInIcon, ivPhotoAlbumAuditFailedIcon, ivRightArrows1,
          ivRightArrows11, ivRightArrows12, ivRightArrows2, ivRightArrows3, ivRightArrows4,
          ivRightArrows5, ivRightArrows6, ivRightArrows7, ivRightArrows8, ivRightArrows9, line1,
          line2, llDangerButton, llEditPersonalInfo, llMassagistOrderCity, llMassagistSignIn,
          llRefreshLocation, llShare, multipleStatusView, swipeRefreshLayout, toolBar, topBgView,
          tvAddPhotoText, tvChangeNickname, tvConsultToMerchantText, tvCreateAdwAccount, tvDbzStatus,
          tvMassagistAccountStatus, tvMassagistAccountStatusText, tvMassagistCertification,
          tvMassagistCurrentLocation, tvMassagistCurrentLocationText, tvMassagistEnterMerchantName,
          tvMassagistEnterMerchantStatus, tvMassagistHealthArchiveText, tvMassagistIdentityAuthText,
          tvMassagistName, tvMassagistOrderCity, tvMassagistOrderStatus, tvMassagistOrderStatusText,
          tvMassagistStatus, tvMassagistType, tvNeedSignIn, tvWorkPhoto);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // returns the full "package:type/entry" form; if the last lookup failed, the message would
    // name "com.zenrinex.massagist:id/tv_work_photo". An id the resources cannot resolve makes
    // this call throw Resources.NotFoundException, which then replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat joins the fixed prefix and the resource name. With cl_dbz absent, for example,
    // the message reads Missing required view with ID: com.zenrinex.massagist:id/cl_dbz. Every
    // absent view surfaces as this NullPointerException, whose message is its only detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
