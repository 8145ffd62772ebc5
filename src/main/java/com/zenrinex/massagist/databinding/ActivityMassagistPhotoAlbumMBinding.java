/*
 * Binds the layout activity_massagist_photo_album_m to typed fields inside a MultipleStatusView
 * root: the fields are several ConstraintLayout containers, image icons, two plain views, two
 * LinearLayoutCompat rows, two RoundImageView views, a RecyclerView and a set of text views.
 * Callers obtain an instance through inflate(), which inflates the layout, optionally adds it to a
 * parent, and passes the new root to bind(); bind() can also be called on a view inflated
 * elsewhere. bind() resolves the fields by id in declaration order and stops at the first absent
 * one, throwing a NullPointerException that names that resource. getRoot() and the
 * multipleStatusView field return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bradano.common.weiget.RoundImageView;
import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityMassagistPhotoAlbumMBinding implements ViewBinding {
    /**
     * Same object as multipleStatusView; bind casts the single root view for both.
     */
    @NonNull
    private final MultipleStatusView rootView;
    @NonNull
    public final ConstraintLayout clAuditFailedResult;
    @NonNull
    public final ConstraintLayout clVideo;
    @NonNull
    public final ConstraintLayout clVideoCover;
    @NonNull
    public final ConstraintLayout clVideoItem;
    @NonNull
    public final ConstraintLayout clVideoView;
    @NonNull
    public final AppCompatImageView ivAvatarAuditFailedIcon;
    @NonNull
    public final AppCompatImageView ivImageIcon;
    @NonNull
    public final AppCompatImageView ivVideoBadSymbol;
    @NonNull
    public final AppCompatImageView ivVideoCoverBadSymbol;
    @NonNull
    public final AppCompatImageView ivVideoIcon;
    @NonNull
    public final AppCompatImageView ivVideoPlayer;
    /**
     * Typed as plain View, so the lookup for line1 succeeds whatever widget class carries that id
     * in the layout; only its presence is checked.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayoutCompat llSelectVideo;
    @NonNull
    public final LinearLayoutCompat llSelectVideoCover;
    @NonNull
    public final MultipleStatusView multipleStatusView;
    @NonNull
    public final RoundImageView rivVideo;
    @NonNull
    public final RoundImageView rivVideoCover;
    @NonNull
    public final RecyclerView rvPhoto;
    @NonNull
    public final AppCompatTextView tvAuditFailedReason;
    @NonNull
    public final AppCompatTextView tvAuditResult;
    @NonNull
    public final AppCompatTextView tvPersonalPhotoAlbumText;
    @NonNull
    public final AppCompatTextView tvPersonalVideoText;
    @NonNull
    public final AppCompatTextView tvVideoCoverNotAdded;
    @NonNull
    public final AppCompatTextView tvVideoCoverUnderReview;
    @NonNull
    public final AppCompatTextView tvVideoNotAdded;
    @NonNull
    public final AppCompatTextView tvVideoUnderReview;

    /**
     * Called only from bind(), after every lookup has succeeded. It stores each reference without
     * checks, so every field of a built instance is non-null.
     */
    private ActivityMassagistPhotoAlbumMBinding(@NonNull MultipleStatusView rootView,
            @NonNull ConstraintLayout clAuditFailedResult, @NonNull ConstraintLayout clVideo,
            @NonNull ConstraintLayout clVideoCover, @NonNull ConstraintLayout clVideoItem,
            @NonNull ConstraintLayout clVideoView,
            @NonNull AppCompatImageView ivAvatarAuditFailedIcon,
            @NonNull AppCompatImageView ivImageIcon,
            @NonNull AppCompatImageView ivVideoBadSymbol,
            @NonNull AppCompatImageView ivVideoCoverBadSymbol,
            @NonNull AppCompatImageView ivVideoIcon,
            @NonNull AppCompatImageView ivVideoPlayer, @NonNull View line1, @NonNull View line2,
            @NonNull LinearLayoutCompat llSelectVideo,
            @NonNull LinearLayoutCompat llSelectVideoCover,
            @NonNull MultipleStatusView multipleStatusView, @NonNull RoundImageView rivVideo,
            @NonNull RoundImageView rivVideoCover, @NonNull RecyclerView rvPhoto,
            @NonNull AppCompatTextView tvAuditFailedReason, @NonNull AppCompatTextView tvAuditResult,
            @NonNull AppCompatTextView tvPersonalPhotoAlbumText,
            @NonNull AppCompatTextView tvPersonalVideoText,
            @NonNull AppCompatTextView tvVideoCoverNotAdded,
            @NonNull AppCompatTextView tvVideoCoverUnderReview,
            @NonNull AppCompatTextView tvVideoNotAdded,
            @NonNull AppCompatTextView tvVideoUnderReview) {
        this.rootView = rootView;
        this.clAuditFailedResult = clAuditFailedResult;
        this.clVideo = clVideo;
        this.clVideoCover = clVideoCover;
        this.clVideoItem = clVideoItem;
        this.clVideoView = clVideoView;
        this.ivAvatarAuditFailedIcon = ivAvatarAuditFailedIcon;
        this.ivImageIcon = ivImageIcon;
        this.ivVideoBadSymbol = ivVideoBadSymbol;
        this.ivVideoCoverBadSymbol = ivVideoCoverBadSymbol;
        this.ivVideoIcon = ivVideoIcon;
        this.ivVideoPlayer = ivVideoPlayer;
        this.line1 = line1;
        this.line2 = line2;
        this.llSelectVideo = llSelectVideo;
        this.llSelectVideoCover = llSelectVideoCover;
        this.multipleStatusView = multipleStatusView;
        this.rivVideo = rivVideo;
        this.rivVideoCover = rivVideoCover;
        this.rvPhoto = rvPhoto;
        this.tvAuditFailedReason = tvAuditFailedReason;
        this.tvAuditResult = tvAuditResult;
        this.tvPersonalPhotoAlbumText = tvPersonalPhotoAlbumText;
        this.tvPersonalVideoText = tvPersonalVideoText;
        this.tvVideoCoverNotAdded = tvVideoCoverNotAdded;
        this.tvVideoCoverUnderReview = tvVideoCoverUnderReview;
        this.tvVideoNotAdded = tvVideoNotAdded;
        this.tvVideoUnderReview = tvVideoUnderReview;
    }

    /**
     * Gives callers the root with its MultipleStatusView type instead of plain View.
     */
    @Override
    @NonNull
    public MultipleStatusView getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent: nothing is attached, and the root's layout_ attributes are not converted
     * into LayoutParams.
     */
    @NonNull
    public static ActivityMassagistPhotoAlbumMBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent supplies the root's LayoutParams during inflation. The parent is changed only
     * when attachToParent is true, and then it must not be null.
     */
    @NonNull
    public static ActivityMassagistPhotoAlbumMBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching. With true, LayoutInflater would return the
        // parent, and bind would cast and search that parent instead of the inflated root.
        View root = inflater.inflate(R.layout.activity_massagist_photo_album_m, parent, false);
        // The view is added after inflation so that root is still the layout's own top view when
        // it reaches bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order decides which missing view gets reported. If both cl_video and rv_photo were absent,
     * the message would name cl_video, because its lookup comes first and the break skips
     * everything after it. findViewById also matches rootView itself, not only its descendants.
     */
    @NonNull
    public static ActivityMassagistPhotoAlbumMBinding bind(@NonNull View rootView) {
        // Set before each lookup, so once control breaks out it still holds the id that failed.
        int id;
        // Each break jumps straight past the return to the shared error path at the end of the
        // method.
        missingId: {
            id = R.id.cl_audit_failed_result;
            ConstraintLayout clAuditFailedResult = rootView.findViewById(id);
            if (clAuditFailedResult == null) {
                break missingId;
            }

            id = R.id.cl_video;
            ConstraintLayout clVideo = rootView.findViewById(id);
            if (clVideo == null) {
                break missingId;
            }

            id = R.id.cl_video_cover;
            ConstraintLayout clVideoCover = rootView.findViewById(id);
            if (clVideoCover == null) {
                break missingId;
            }

            id = R.id.cl_video_item;
            ConstraintLayout clVideoItem = rootView.findViewById(id);
            if (clVideoItem == null) {
                break missingId;
            }

            id = R.id.cl_video_view;
            ConstraintLayout clVideoView = rootView.findViewById(id);
            if (clVideoView == null) {
                break missingId;
            }

            id = R.id.iv_avatar_audit_failed_icon;
            AppCompatImageView ivAvatarAuditFailedIcon = rootView.findViewById(id);
            if (ivAvatarAuditFailedIcon == null) {
                break missingId;
            }

            id = R.id.iv_image_icon;
            AppCompatImageView ivImageIcon = rootView.findViewById(id);
            if (ivImageIcon == null) {
                break missingId;
            }

            id = R.id.iv_video_bad_symbol;
            AppCompatImageView ivVideoBadSymbol = rootView.findViewById(id);
            if (ivVideoBadSymbol == null) {
                break missingId;
            }

            id = R.id.iv_video_cover_bad_symbol;
            AppCompatImageView ivVideoCoverBadSymbol = rootView.findViewById(id);
            if (ivVideoCoverBadSymbol == null) {
                break missingId;
            }

            id = R.id.iv_video_icon;
            AppCompatImageView ivVideoIcon = rootView.findViewById(id);
            if (ivVideoIcon == null) {
                break missingId;
            }

            id = R.id.iv_video_player;
            AppCompatImageView ivVideoPlayer = rootView.findViewById(id);
            if (ivVideoPlayer == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_select_video;
            LinearLayoutCompat llSelectVideo = rootView.findViewById(id);
            if (llSelectVideo == null) {
                break missingId;
            }

            id = R.id.ll_select_video_cover;
            LinearLayoutCompat llSelectVideoCover = rootView.findViewById(id);
            if (llSelectVideoCover == null) {
                break missingId;
            }

            // Taken by casting the root rather than by id, so id is left unchanged. If the view
            // passed in is not a MultipleStatusView, a ClassCastException is thrown here instead
            // of the missing-view NullPointerException.
            MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

            id = R.id.riv_video;
            RoundImageView rivVideo = rootView.findViewById(id);
            if (rivVideo == null) {
                break missingId;
            }

            id = R.id.riv_video_cover;
            RoundImageView rivVideoCover = rootView.findViewById(id);
            if (rivVideoCover == null) {
                break missingId;
            }

            id = R.id.rv_photo;
            RecyclerView rvPhoto = rootView.findViewById(id);
            if (rvPhoto == null) {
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

            id = R.id.tv_personal_photo_album_text;
            AppCompatTextView tvPersonalPhotoAlbumText = rootView.findViewById(id);
            if (tvPersonalPhotoAlbumText == null) {
                break missingId;
            }

            id = R.id.tv_personal_video_text;
            AppCompatTextView tvPersonalVideoText = rootView.findViewById(id);
            if (tvPersonalVideoText == null) {
                break missingId;
            }

            id = R.id.tv_video_cover_not_added;
            AppCompatTextView tvVideoCoverNotAdded = rootView.findViewById(id);
            if (tvVideoCoverNotAdded == null) {
                break missingId;
            }

            id = R.id.tv_video_cover_under_review;
            AppCompatTextView tvVideoCoverUnderReview = rootView.findViewById(id);
            if (tvVideoCoverUnderReview == null) {
                break missingId;
            }

            id = R.id.tv_video_not_added;
            AppCompatTextView tvVideoNotAdded = rootView.findViewById(id);
            if (tvVideoNotAdded == null) {
                break missingId;
            }

            id = R.id.tv_video_under_review;
            AppCompatTextView tvVideoUnderReview = rootView.findViewById(id);
            if (tvVideoUnderReview == null) {
                break missingId;
            }

            // rootView and multipleStatusView receive the same cast root, so the two fields never
            // differ.
            return new ActivityMassagistPhotoAlbumMBinding((MultipleStatusView) rootView, clAuditFailedResult,
                    clVideo, clVideoCover, clVideoItem, clVideoView, ivAvatarAuditFailedIcon, ivImageIcon,
                    ivVideoBadSymbol, ivVideoCoverBadSymbol, ivVideoIcon, ivVideoPlayer, line1, line2,
                    llSelectVideo, llSelectVideoCover, multipleStatusView, rivVideo, rivVideoCover, rvPhoto,
                    tvAuditFailedReason, tvAuditResult, tvPersonalPhotoAlbumText, tvPersonalVideoText,
                    tvVideoCoverNotAdded, tvVideoCoverUnderReview, tvVideoNotAdded, tvVideoUnderReview);
        }
        // Turns the numeric id into its full resource name, for example
        // "com.zenrinex.massagist:id/rv_photo", so the message shows which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
