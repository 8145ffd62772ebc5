/*
 * Holds typed references to the views of R.layout.activity_logout_account_m, whose root is a
 * MultipleStatusView. inflate builds the tree and passes the root to bind, which looks up three
 * children by ID, reuses the root for the multipleStatusView field, and builds the binding only if
 * nothing is missing.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

// 注销账号
public final class ActivityLogoutAccountMBinding implements ViewBinding {
    @NonNull
    private final MultipleStatusView rootView;

    @NonNull
    public final AppCompatButton bntRevocationLogoff;

    @NonNull
    public final AppCompatButton bntSubmit;

    @NonNull
    public final AppCompatEditText etLogoffReason;

    /**
     * Refers to the same object as rootView, because bind assigns it from the root instead of a
     * lookup.
     */
    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final AppCompatTextView tvLogoffReason;

    /**
     * Private; bind is the only caller and passes the root twice, once as rootView and once as
     * multipleStatusView.
     */
    private ActivityLogoutAccountMBinding(@NonNull MultipleStatusView rootView,
                                          @NonNull AppCompatButton bntRevocationLogoff,
                                          @NonNull AppCompatButton bntSubmit,
                                          @NonNull AppCompatEditText etLogoffReason,
                                          @NonNull MultipleStatusView multipleStatusView,
                                          @NonNull AppCompatTextView tvLogoffReason) {
        this.rootView = rootView;
        this.bntRevocationLogoff = bntRevocationLogoff;
        this.bntSubmit = bntSubmit;
        this.etLogoffReason = etLogoffReason;
        this.multipleStatusView = multipleStatusView;
        this.tvLogoffReason = tvLogoffReason;
    }

    @Override
    @NonNull
    public MultipleStatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogoutAccountMBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogoutAccountMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_logout_account_m, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogoutAccountMBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        // A failed lookup breaks out with id still set to the ID that was not found.
        missingId: {
            id = R.id.bnt_revocation_logoff;
            AppCompatButton bntRevocationLogoff = rootView.findViewById(id);
            if (bntRevocationLogoff == null) {
                break missingId;
            }

            id = R.id.bnt_submit;
            AppCompatButton bntSubmit = rootView.findViewById(id);
            if (bntSubmit == null) {
                break missingId;
            }

            id = R.id.et_logoff_reason;
            AppCompatEditText etLogoffReason = rootView.findViewById(id);
            if (etLogoffReason == null) {
                break missingId;
            }

            // No lookup or null check is needed because the root is this view. The cast runs
            // before tv_logoff_reason is checked, so a root of another class throws
            // ClassCastException even if that text view is missing.
            MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

            id = R.id.tv_logoff_reason;
            AppCompatTextView tvLogoffReason = rootView.findViewById(id);
            if (tvLogoffReason == null) {
                break missingId;
            }

            return new ActivityLogoutAccountMBinding((MultipleStatusView) rootView, bntRevocationLogoff,
                    bntSubmit, etLogoffReason, multipleStatusView, tvLogoffReason);
        }
        // getResourceName turns the failed ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
