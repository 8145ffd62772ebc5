/*
 * Binds the activity_operation_course_details_m layout: an image, a RecyclerView and a title
 * TextView under a MultipleStatusView root. bind looks them up in field order and, like the
 * inflate overloads that feed it, yields either a fully filled instance or an exception naming the
 * first id not found. The root is stored twice, as rootView for getRoot and as the public
 * multipleStatusView.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityOperationCourseDetailsMBinding implements ViewBinding {
    @NonNull
    private final MultipleStatusView rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final RecyclerView rvOperationCourseContent;

    @NonNull
    public final AppCompatTextView tvOperationCourseTitle;

    private ActivityOperationCourseDetailsMBinding(@NonNull MultipleStatusView rootView,
            @NonNull AppCompatImageView ivImage, @NonNull MultipleStatusView multipleStatusView,
            @NonNull RecyclerView rvOperationCourseContent,
            @NonNull AppCompatTextView tvOperationCourseTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.multipleStatusView = multipleStatusView;
        this.rvOperationCourseContent = rvOperationCourseContent;
        this.tvOperationCourseTitle = tvOperationCourseTitle;
    }

    @Override
    @NonNull
    public MultipleStatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOperationCourseDetailsMBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOperationCourseDetailsMBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView gives one path for both cases. A
        // true flag with a null parent throws from addView.
        View root = inflater.inflate(R.layout.activity_operation_course_details_m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOperationCourseDetailsMBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // If iv_image is absent the later views are never searched, so the message names only
            // R.id.iv_image even when others are missing too.
            id = R.id.iv_image;
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // This sits between lookups to follow field order. It is a cast of the root, not a
            // search, so it never sets id and cannot take the break.
            MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

            id = R.id.rv_operation_course_content;
            RecyclerView rvOperationCourseContent = rootView.findViewById(id);
            if (rvOperationCourseContent == null) {
                break missingId;
            }

            id = R.id.tv_operation_course_title;
            AppCompatTextView tvOperationCourseTitle = rootView.findViewById(id);
            if (tvOperationCourseTitle == null) {
                break missingId;
            }

            return new ActivityOperationCourseDetailsMBinding((MultipleStatusView) rootView, ivImage,
                    multipleStatusView, rvOperationCourseContent, tvOperationCourseTitle);
        }
        // Runs only after a break; getResourceName gives the full resource name of whatever id was
        // last assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
