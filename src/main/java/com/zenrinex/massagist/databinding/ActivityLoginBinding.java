/*
 * Gives the login screen typed references to the sixteen views of R.layout.activity_login, whose
 * root is a ConstraintLayout. inflate builds the view tree and passes its root to bind. bind
 * resolves each child by ID in declaration order and builds the binding only when none is absent;
 * otherwise it throws with the name of the first missing ID. References are final and captured
 * once, so the binding always points at the tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zenrinex.massagist.R;

// 登录
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The layout root; bind casts the view it receives to ConstraintLayout rather than looking it
     * up by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is assigned once, from the lookup with the matching ID, and is non-null
     * in any instance, since bind throws before construction when a lookup fails.
     */
    @NonNull
    public final AppCompatButton bntLogin;

    @NonNull
    public final CardView cvPassword;

    @NonNull
    public final CardView cvPhone;

    @NonNull
    public final CardView cvVerificationCode;

    @NonNull
    public final AppCompatEditText etMassagistAccount;

    @NonNull
    public final AppCompatEditText etPassword;

    @NonNull
    public final AppCompatEditText etVerificationCode;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final LinearLayoutCompat llProtocolView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView tvContactCustomerService;

    @NonNull
    public final AppCompatTextView tvForgetPassword;

    @NonNull
    public final AppCompatTextView tvGetCode;

    @NonNull
    public final AppCompatTextView tvImmediatelyRegister;

    @NonNull
    public final AppCompatTextView tvLoginTips;

    /**
     * Declared as ConstraintLayout, so the view with ID tv_operation_view must be one. The generic
     * findViewById result is cast on assignment and would throw ClassCastException for any other
     * class.
     */
    @NonNull
    public final ConstraintLayout tvOperationView;

    /**
     * Only bind calls this constructor, which stores the references without checking them.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatButton bntLogin,
                                 @NonNull CardView cvPassword,
                                 @NonNull CardView cvPhone,
                                 @NonNull CardView cvVerificationCode,
                                 @NonNull AppCompatEditText etMassagistAccount,
                                 @NonNull AppCompatEditText etPassword,
                                 @NonNull AppCompatEditText etVerificationCode,
                                 @NonNull AppCompatImageView ivSelect,
                                 @NonNull LinearLayoutCompat llProtocolView,
                                 @NonNull TabLayout tabLayout,
                                 @NonNull AppCompatTextView tvContactCustomerService,
                                 @NonNull AppCompatTextView tvForgetPassword,
                                 @NonNull AppCompatTextView tvGetCode,
                                 @NonNull AppCompatTextView tvImmediatelyRegister,
                                 @NonNull AppCompatTextView tvLoginTips,
                                 @NonNull ConstraintLayout tvOperationView) {
        this.rootView = rootView;
        this.bntLogin = bntLogin;
        this.cvPassword = cvPassword;
        this.cvPhone = cvPhone;
        this.cvVerificationCode = cvVerificationCode;
        this.etMassagistAccount = etMassagistAccount;
        this.etPassword = etPassword;
        this.etVerificationCode = etVerificationCode;
        this.ivSelect = ivSelect;
        this.llProtocolView = llProtocolView;
        this.tabLayout = tabLayout;
        this.tvContactCustomerService = tvContactCustomerService;
        this.tvForgetPassword = tvForgetPassword;
        this.tvGetCode = tvGetCode;
        this.tvImmediatelyRegister = tvImmediatelyRegister;
        this.tvLoginTips = tvLoginTips;
        this.tvOperationView = tvOperationView;
    }

    /**
     * Returns the root bind received; the ConstraintLayout return type spares callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater builds no layout params for the root and its own
     * size attributes are not applied.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root itself, which bind
        // needs; parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // When true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these IDs, because findViewById checks the root and
     * all its descendants.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        // On a failed lookup the break skips the return, and id still holds the ID just tried.
        // Checks run in field order, so with both tab_layout and tv_get_code missing, tab_layout
        // is the name reported.
        missingId: {
            id = R.id.bnt_login;
            AppCompatButton bntLogin = rootView.findViewById(id);
            if (bntLogin == null) {
                break missingId;
            }

            id = R.id.cv_password;
            CardView cvPassword = rootView.findViewById(id);
            if (cvPassword == null) {
                break missingId;
            }

            id = R.id.cv_phone;
            CardView cvPhone = rootView.findViewById(id);
            if (cvPhone == null) {
                break missingId;
            }

            id = R.id.cv_verification_code;
            CardView cvVerificationCode = rootView.findViewById(id);
            if (cvVerificationCode == null) {
                break missingId;
            }

            id = R.id.et_massagist_account;
            AppCompatEditText etMassagistAccount = rootView.findViewById(id);
            if (etMassagistAccount == null) {
                break missingId;
            }

            id = R.id.et_password;
            AppCompatEditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_verification_code;
            AppCompatEditText etVerificationCode = rootView.findViewById(id);
            if (etVerificationCode == null) {
                break missingId;
            }

            id = R.id.iv_select;
            AppCompatImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_protocol_view;
            LinearLayoutCompat llProtocolView = rootView.findViewById(id);
            if (llProtocolView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_contact_customer_service;
            AppCompatTextView tvContactCustomerService = rootView.findViewById(id);
            if (tvContactCustomerService == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            AppCompatTextView tvForgetPassword = rootView.findViewById(id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            AppCompatTextView tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_immediately_register;
            AppCompatTextView tvImmediatelyRegister = rootView.findViewById(id);
            if (tvImmediatelyRegister == null) {
                break missingId;
            }

            id = R.id.tv_login_tips;
            AppCompatTextView tvLoginTips = rootView.findViewById(id);
            if (tvLoginTips == null) {
                break missingId;
            }

            id = R.id.tv_operation_view;
            ConstraintLayout tvOperationView = rootView.findViewById(id);
            if (tvOperationView == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityLoginBinding((ConstraintLayout) rootView, bntLogin, cvPassword, cvPhone,
                    cvVerificationCode, etMassagistAccount, etPassword, etVerificationCode, ivSelect,
                    llProtocolView, tabLayout, tvContactCustomerService, tvForgetPassword, tvGetCode,
                    tvImmediatelyRegister, tvLoginTips, tvOperationView);
        }
        // Looks up the full resource name of the failed ID for the error text; an unknown ID
        // throws Resources.NotFoundException here.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time keeps the promise that every public field is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
