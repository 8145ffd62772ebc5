/*
 * Gives typed access to the operation course screen in activity_operation_course_m: a search
 * field, two icons, two RecyclerViews and a no-result TextView under a MultipleStatusView root.
 * Creation always goes through bind, directly or via inflate. bind resolves six views by id in
 * field order and throws on the first one that is absent. The root also fills the public
 * multipleStatusView field, so that field and getRoot return the same object.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityOperationCourseMBinding implements ViewBinding {
    @NonNull
    private final MultipleStatusView rootView;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatImageView ivBadSymbol;

    @NonNull
    public final AppCompatImageView ivServiceIcon;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final RecyclerView rvOperationCourse;

    @NonNull
    public final RecyclerView rvSearchOperationCourse;

    @NonNull
    public final AppCompatTextView tvNotResult;

    private ActivityOperationCourseMBinding(@NonNull MultipleStatusView rootView,
            @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivBadSymbol,
            @NonNull AppCompatImageView ivServiceIcon,
            @NonNull MultipleStatusView multipleStatusView,
            @NonNull RecyclerView rvOperationCourse,
            @NonNull RecyclerView rvSearchOperationCourse,
            @NonNull AppCompatTextView tvNotResult) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBadSymbol = ivBadSymbol;
        this.ivServiceIcon = ivServiceIcon;
        this.multipleStatusView = multipleStatusView;
        this.rvOperationCourse = rvOperationCourse;
        this.rvSearchOperationCourse = rvSearchOperationCourse;
        this.tvNotResult = tvNotResult;
    }

    @Override
    @NonNull
    public MultipleStatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOperationCourseMBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root view is returned unattached; use the three-argument form to
        // inflate into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOperationCourseMBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs inflation here. It is attached separately when attachToParent is
        // true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_operation_course_m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOperationCourseMBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Six lookups can break out. For example, with et_search, iv_bad_symbol and
        // iv_service_icon present but rv_operation_course absent, id is R.id.rv_operation_course
        // at the break and the last two views are never looked up.
        missingId: {
            id = R.id.et_search;
            AppCompatEditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_bad_symbol;
            AppCompatImageView ivBadSymbol = rootView.findViewById(id);
            if (ivBadSymbol == null) {
                break missingId;
            }

            id = R.id.iv_service_icon;
            AppCompatImageView ivServiceIcon = rootView.findViewById(id);
            if (ivServiceIcon == null) {
                break missingId;
            }

            // No id is set here because the root is used as is; the id from iv_service_icon stays
            // in place until the next assignment.
            MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

            id = R.id.rv_operation_course;
            RecyclerView rvOperationCourse = rootView.findViewById(id);
            if (rvOperationCourse == null) {
                break missingId;
            }

            id = R.id.rv_search_operation_course;
            RecyclerView rvSearchOperationCourse = rootView.findViewById(id);
            if (rvSearchOperationCourse == null) {
                break missingId;
            }

            id = R.id.tv_not_result;
            AppCompatTextView tvNotResult = rootView.findViewById(id);
            if (tvNotResult == null) {
                break missingId;
            }

            // Only reached with all six views found; the root is cast again for the rootView
            // field.
            return new ActivityOperationCourseMBinding((MultipleStatusView) rootView, etSearch,
                    ivBadSymbol, ivServiceIcon, multipleStatusView, rvOperationCourse,
                    rvSearchOperationCourse, tvNotResult);
        }
        // Builds the exception text from the resource name of the id held at the break, so the
        // reported view changes if the lookup order does.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
