/*
 * Wraps the activity_operation_course_all_m layout, whose root is a MultipleStatusView holding a
 * RecyclerView found by id. Both inflate overloads lead to bind, which resolves the list and
 * builds the instance. rootView and multipleStatusView then point at the same root object.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityOperationCourseAllMBinding implements ViewBinding {
    @NonNull
    private final MultipleStatusView rootView;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final RecyclerView rvOperationCourseAll;

    private ActivityOperationCourseAllMBinding(@NonNull MultipleStatusView rootView,
            @NonNull MultipleStatusView multipleStatusView,
            @NonNull RecyclerView rvOperationCourseAll) {
        this.rootView = rootView;
        this.multipleStatusView = multipleStatusView;
        this.rvOperationCourseAll = rvOperationCourseAll;
    }

    @Override
    @NonNull
    public MultipleStatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOperationCourseAllMBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOperationCourseAllMBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_operation_course_all_m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOperationCourseAllMBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // The root itself is taken as multipleStatusView without a lookup. A root of another
            // type therefore fails here with ClassCastException rather than with the missing-view
            // message.
            MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

            // Only the RecyclerView can be missing; if it is, id still holds
            // R.id.rv_operation_course_all when the break reaches the throw.
            id = R.id.rv_operation_course_all;
            RecyclerView rvOperationCourseAll = rootView.findViewById(id);
            if (rvOperationCourseAll == null) {
                break missingId;
            }

            return new ActivityOperationCourseAllMBinding((MultipleStatusView) rootView, multipleStatusView,
                    rvOperationCourseAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
