/*
 * Holds typed references to the views of R.layout.activity_invite_friends so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which inflates the layout
 * and hands its root to bind, or calls bind directly on a root it already has. bind looks up each
 * required child by ID in a fixed order and calls the private constructor only when every lookup
 * succeeds; otherwise it throws, naming the first ID not found. All references are final and
 * captured once, so a newly inflated copy of the layout needs a new binding.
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
 * 邀请好友
 */
public final class ActivityInviteFriendsBinding implements ViewBinding {
    /**
     * The layout root, typed as MultipleStatusView; bind casts the view it receives to this type
     * instead of looking it up.
     */
    @NonNull
    private final MultipleStatusView rootView;

    /**
     * Each public field is filled once in bind from the lookup with the matching ID and is never
     * null in a built binding, because bind throws before construction if any lookup returns null.
     */
    @NonNull
    public final ConstraintLayout clIncomeShareView;

    @NonNull
    public final ConstraintLayout clInviteFriendsRuleView;

    @NonNull
    public final ConstraintLayout clTitleView;

    @NonNull
    public final View inviteFriendsRuleBg;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSharePoster;

    @NonNull
    public final AppCompatImageView ivTopBg;

    @NonNull
    public final LinearLayoutCompat llIncomeShareView;

    @NonNull
    public final LinearLayoutCompat llPyq;

    @NonNull
    public final LinearLayoutCompat llWx;

    @NonNull
    public final AppCompatTextView tvClientAccount;

    @NonNull
    public final AppCompatTextView tvDownloadApp;

    @NonNull
    public final AppCompatTextView tvGetSharePoster;

    @NonNull
    public final AppCompatTextView tvIncome;

    @NonNull
    public final AppCompatTextView tvInviteFriends1;

    @NonNull
    public final AppCompatTextView tvInviteFriends2;

    @NonNull
    public final AppCompatTextView tvInviteFriends3;

    @NonNull
    public final AppCompatTextView tvInviteFriends4;

    /**
     * Private so that bind is the only way to build an instance; it stores the references
     * unchecked and relies on bind having already rejected nulls.
     */
    private ActivityInviteFriendsBinding(@NonNull MultipleStatusView rootView,
                                         @NonNull ConstraintLayout clIncomeShareView,
                                         @NonNull ConstraintLayout clInviteFriendsRuleView,
                                         @NonNull ConstraintLayout clTitleView,
                                         @NonNull View inviteFriendsRuleBg,
                                         @NonNull AppCompatImageView ivBack,
                                         @NonNull AppCompatImageView ivSharePoster,
                                         @NonNull AppCompatImageView ivTopBg,
                                         @NonNull LinearLayoutCompat llIncomeShareView,
                                         @NonNull LinearLayoutCompat llPyq,
                                         @NonNull LinearLayoutCompat llWx,
                                         @NonNull AppCompatTextView tvClientAccount,
                                         @NonNull AppCompatTextView tvDownloadApp,
                                         @NonNull AppCompatTextView tvGetSharePoster,
                                         @NonNull AppCompatTextView tvIncome,
                                         @NonNull AppCompatTextView tvInviteFriends1,
                                         @NonNull AppCompatTextView tvInviteFriends2,
                                         @NonNull AppCompatTextView tvInviteFriends3,
                                         @NonNull AppCompatTextView tvInviteFriends4) {
        this.rootView = rootView;
        this.clIncomeShareView = clIncomeShareView;
        this.clInviteFriendsRuleView = clInviteFriendsRuleView;
        this.clTitleView = clTitleView;
        this.inviteFriendsRuleBg = inviteFriendsRuleBg;
        this.ivBack = ivBack;
        this.ivSharePoster = ivSharePoster;
        this.ivTopBg = ivTopBg;
        this.llIncomeShareView = llIncomeShareView;
        this.llPyq = llPyq;
        this.llWx = llWx;
        this.tvClientAccount = tvClientAccount;
        this.tvDownloadApp = tvDownloadApp;
        this.tvGetSharePoster = tvGetSharePoster;
        this.tvIncome = tvIncome;
        this.tvInviteFriends1 = tvInviteFriends1;
        this.tvInviteFriends2 = tvInviteFriends2;
        this.tvInviteFriends3 = tvInviteFriends3;
        this.tvInviteFriends4 = tvInviteFriends4;
    }

    /**
     * Returns the same root passed to bind; the narrowed return type lets callers use
     * MultipleStatusView methods without a cast.
     */
    @Override
    @NonNull
    public MultipleStatusView getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater creates no layout params for the root, so the root's own
     * width and height attributes are dropped.
     */
    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, since attaching would make it return the
        // parent instead of the layout root; parent is still passed so the root gets layout params
        // built from it.
        View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so when attachment was requested the returned references
        // point at views already inside the parent.
        return bind(root);
    }

    /**
     * findViewById searches the given root and its descendants, so any root holding this layout's
     * content works, including one inflated earlier.
     */
    @NonNull
    public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        // Each failed lookup jumps past the return to the shared error path. id always holds the
        // last ID tried, so it names the view not found. Lookups follow field order: if both
        // iv_back and tv_income were absent, the iv_back check fails first and only that name is
        // reported.
        missingId: {
            id = R.id.cl_income_share_view;
            ConstraintLayout clIncomeShareView = rootView.findViewById(id);
            if (clIncomeShareView == null) {
                break missingId;
            }

            id = R.id.cl_invite_friends_rule_view;
            ConstraintLayout clInviteFriendsRuleView = rootView.findViewById(id);
            if (clInviteFriendsRuleView == null) {
                break missingId;
            }

            id = R.id.cl_title_view;
            ConstraintLayout clTitleView = rootView.findViewById(id);
            if (clTitleView == null) {
                break missingId;
            }

            id = R.id.invite_friends_rule_bg;
            View inviteFriendsRuleBg = rootView.findViewById(id);
            if (inviteFriendsRuleBg == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share_poster;
            AppCompatImageView ivSharePoster = rootView.findViewById(id);
            if (ivSharePoster == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            AppCompatImageView ivTopBg = rootView.findViewById(id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.ll_income_share_view;
            LinearLayoutCompat llIncomeShareView = rootView.findViewById(id);
            if (llIncomeShareView == null) {
                break missingId;
            }

            id = R.id.ll_pyq;
            LinearLayoutCompat llPyq = rootView.findViewById(id);
            if (llPyq == null) {
                break missingId;
            }

            id = R.id.ll_wx;
            LinearLayoutCompat llWx = rootView.findViewById(id);
            if (llWx == null) {
                break missingId;
            }

            id = R.id.tv_client_account;
            AppCompatTextView tvClientAccount = rootView.findViewById(id);
            if (tvClientAccount == null) {
                break missingId;
            }

            id = R.id.tv_download_app;
            AppCompatTextView tvDownloadApp = rootView.findViewById(id);
            if (tvDownloadApp == null) {
                break missingId;
            }

            id = R.id.tv_get_share_poster;
            AppCompatTextView tvGetSharePoster = rootView.findViewById(id);
            if (tvGetSharePoster == null) {
                break missingId;
            }

            id = R.id.tv_income;
            AppCompatTextView tvIncome = rootView.findViewById(id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_invite_friends_1;
            AppCompatTextView tvInviteFriends1 = rootView.findViewById(id);
            if (tvInviteFriends1 == null) {
                break missingId;
            }

            id = R.id.tv_invite_friends_2;
            AppCompatTextView tvInviteFriends2 = rootView.findViewById(id);
            if (tvInviteFriends2 == null) {
                break missingId;
            }

            id = R.id.tv_invite_friends_3;
            AppCompatTextView tvInviteFriends3 = rootView.findViewById(id);
            if (tvInviteFriends3 == null) {
                break missingId;
            }

            id = R.id.tv_invite_friends_4;
            AppCompatTextView tvInviteFriends4 = rootView.findViewById(id);
            if (tvInviteFriends4 == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null. A root that is not a
            // MultipleStatusView throws ClassCastException here.
            return new ActivityInviteFriendsBinding((MultipleStatusView) rootView, clIncomeShareView,
                    clInviteFriendsRuleView, clTitleView, inviteFriendsRuleBg, ivBack, ivSharePoster,
                    ivTopBg, llIncomeShareView, llPyq, llWx, tvClientAccount, tvDownloadApp,
                    tvGetSharePoster, tvIncome, tvInviteFriends1, tvInviteFriends2, tvInviteFriends3,
                    tvInviteFriends4);
        }
        // getResourceName converts the numeric ID into its full resource name for the message; an
        // ID not defined in these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout lacking a required ID fails at bind time rather than at
        // first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
