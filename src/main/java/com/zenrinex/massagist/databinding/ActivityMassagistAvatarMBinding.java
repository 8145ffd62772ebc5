/*
 * Holds typed references to the views of the layout activity_massagist_avatar_m, whose root is a
 * MultipleStatusView. Callers get an instance from inflate(), which inflates the layout, adds it
 * to a parent only when asked, and passes the new root to bind(); bind() can also be used on a
 * view that was inflated elsewhere. bind() looks up each child by id in field order and stops at
 * the first one that is absent, throwing a NullPointerException that names that resource. The root
 * is exposed both through getRoot() and through the multipleStatusView field, and both refer to
 * the same object.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradano.common.weiget.CircleImageView;
import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityMassagistAvatarMBinding implements ViewBinding {
    /**
     * Holds the same object as multipleStatusView, because bind casts the one root view for both;
     * getRoot() returns this field.
     */
    @NonNull
    private final MultipleStatusView rootView;
    @NonNull
    public final CircleImageView civAvatar;
    @NonNull
    public final CircleImageView civComparePhoto;
    @NonNull
    public final ConstraintLayout clAuditFailedResult;
    @NonNull
    public final ConstraintLayout clAvatarView;
    @NonNull
    public final ConstraintLayout clSelectAvatar;
    @NonNull
    public final ConstraintLayout clSimilarity;
    @NonNull
    public final AppCompatImageView ivAvatarAuditFailedIcon;
    @NonNull
    public final MultipleStatusView multipleStatusView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView tvAuditFailed;
    @NonNull
    public final AppCompatTextView tvAuditFailedReason;
    @NonNull
    public final AppCompatTextView tvAuditResult;
    @NonNull
    public final AppCompatTextView tvAvatarUnderReview;
    @NonNull
    public final AppCompatTextView tvChangeComparePhoto;
    @NonNull
    public final AppCompatTextView tvSimilarity;
    @NonNull
    public final AppCompatTextView tvSimilarityText;
    @NonNull
    public final AppCompatTextView tvUploadAvatar;

    /**
     * Private, so instances come only from bind(), which has already resolved every argument; the
     * constructor only stores the references and checks nothing.
     */
    private ActivityMassagistAvatarMBinding(@NonNull MultipleStatusView rootView,
            @NonNull CircleImageView civAvatar, @NonNull CircleImageView civComparePhoto,
            @NonNull ConstraintLayout clAuditFailedResult,
            @NonNull ConstraintLayout clAvatarView, @NonNull ConstraintLayout clSelectAvatar,
            @NonNull ConstraintLayout clSimilarity,
            @NonNull AppCompatImageView ivAvatarAuditFailedIcon,
            @NonNull MultipleStatusView multipleStatusView, @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView tvAuditFailed, @NonNull AppCompatTextView tvAuditFailedReason,
            @NonNull AppCompatTextView tvAuditResult, @NonNull AppCompatTextView tvAvatarUnderReview,
            @NonNull AppCompatTextView tvChangeComparePhoto, @NonNull AppCompatTextView tvSimilarity,
            @NonNull AppCompatTextView tvSimilarityText, @NonNull AppCompatTextView tvUploadAvatar) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.civComparePhoto = civComparePhoto;
        this.clAuditFailedResult = clAuditFailedResult;
        this.clAvatarView = clAvatarView;
        this.clSelectAvatar = clSelectAvatar;
        this.clSimilarity = clSimilarity;
        this.ivAvatarAuditFailedIcon = ivAvatarAuditFailedIcon;
        this.multipleStatusView = multipleStatusView;
        this.progressBar = progressBar;
        this.tvAuditFailed = tvAuditFailed;
        this.tvAuditFailedReason = tvAuditFailedReason;
        this.tvAuditResult = tvAuditResult;
        this.tvAvatarUnderReview = tvAvatarUnderReview;
        this.tvChangeComparePhoto = tvChangeComparePhoto;
        this.tvSimilarity = tvSimilarity;
        this.tvSimilarityText = tvSimilarityText;
        this.tvUploadAvatar = tvUploadAvatar;
    }

    /**
     * Returns the outermost view of the layout with its concrete type, so callers need no cast.
     */
    @Override
    @NonNull
    public MultipleStatusView getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so nothing is attached and the root's layout_ attributes from
     * XML are not turned into LayoutParams.
     */
    @NonNull
    public static ActivityMassagistAvatarMBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, LayoutInflater uses it to build the root's LayoutParams even though
     * attaching is done here by hand. Passing attachToParent as true with a null parent fails with
     * a NullPointerException at addView.
     */
    @NonNull
    public static ActivityMassagistAvatarMBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. With true, inflate would return the parent
        // instead of the new root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_massagist_avatar_m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMassagistAvatarMBinding bind(@NonNull View rootView) {
        // Holds the most recently tried id, so after a break it names the view that was not found.
        // For example, if civ_avatar resolves but civ_compare_photo does not, id is
        // R.id.civ_compare_photo when the error is built.
        int id;
        // Labelled block used as a forward jump: every break skips the return and lands on the
        // error code below, so all lookups share one message-building path.
        missingId: {
            id = R.id.civ_avatar;
            CircleImageView civAvatar = rootView.findViewById(id);
            if (civAvatar == null) {
                break missingId;
            }

            id = R.id.civ_compare_photo;
            CircleImageView civComparePhoto = rootView.findViewById(id);
            if (civComparePhoto == null) {
                break missingId;
            }

            id = R.id.cl_audit_failed_result;
            ConstraintLayout clAuditFailedResult = rootView.findViewById(id);
            if (clAuditFailedResult == null) {
                break missingId;
            }

            id = R.id.cl_avatar_view;
            ConstraintLayout clAvatarView = rootView.findViewById(id);
            if (clAvatarView == null) {
                break missingId;
            }

            id = R.id.cl_select_avatar;
            ConstraintLayout clSelectAvatar = rootView.findViewById(id);
            if (clSelectAvatar == null) {
                break missingId;
            }

            id = R.id.cl_similarity;
            ConstraintLayout clSimilarity = rootView.findViewById(id);
            if (clSimilarity == null) {
                break missingId;
            }

            id = R.id.iv_avatar_audit_failed_icon;
            AppCompatImageView ivAvatarAuditFailedIcon = rootView.findViewById(id);
            if (ivAvatarAuditFailedIcon == null) {
                break missingId;
            }

            // No lookup here, because the status view is the root itself, so it is taken by a cast
            // and id keeps its previous value. A root of any other type throws ClassCastException
            // rather than the missing-view NullPointerException.
            MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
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

            id = R.id.tv_avatar_under_review;
            AppCompatTextView tvAvatarUnderReview = rootView.findViewById(id);
            if (tvAvatarUnderReview == null) {
                break missingId;
            }

            id = R.id.tv_change_compare_photo;
            AppCompatTextView tvChangeComparePhoto = rootView.findViewById(id);
            if (tvChangeComparePhoto == null) {
                break missingId;
            }

            id = R.id.tv_similarity;
            AppCompatTextView tvSimilarity = rootView.findViewById(id);
            if (tvSimilarity == null) {
                break missingId;
            }

            id = R.id.tv_similarity_text;
            AppCompatTextView tvSimilarityText = rootView.findViewById(id);
            if (tvSimilarityText == null) {
                break missingId;
            }

            id = R.id.tv_upload_avatar;
            AppCompatTextView tvUploadAvatar = rootView.findViewById(id);
            if (tvUploadAvatar == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as multipleStatusView, so both fields
            // point at one object.
            return new ActivityMassagistAvatarMBinding((MultipleStatusView) rootView, civAvatar,
                    civComparePhoto, clAuditFailedResult, clAvatarView, clSelectAvatar, clSimilarity,
                    ivAvatarAuditFailedIcon, multipleStatusView, progressBar, tvAuditFailed,
                    tvAuditFailedReason, tvAuditResult, tvAvatarUnderReview, tvChangeComparePhoto,
                    tvSimilarity, tvSimilarityText, tvUploadAvatar);
        }
        // Turns the numeric id into its full resource name for the message, for example
        // "com.zenrinex.massagist:id/tv_upload_avatar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
