/*
 * Binds the layout activity_massagist_certification, whose root is a MultipleStatusView holding a
 * single RecyclerView. inflate() inflates without attaching, adds the root to the parent only on
 * request, and hands it to bind(). bind() casts the root and looks up rv_massagist_certification,
 * throwing a NullPointerException with the resource name if that view is absent.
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

public final class ActivityMassagistCertificationBinding implements ViewBinding {
    @NonNull
    private final MultipleStatusView rootView;
    @NonNull
    public final MultipleStatusView multipleStatusView;
    @NonNull
    public final RecyclerView rvMassagistCertification;

    private ActivityMassagistCertificationBinding(@NonNull MultipleStatusView rootView,
            @NonNull MultipleStatusView multipleStatusView,
            @NonNull RecyclerView rvMassagistCertification) {
        this.rootView = rootView;
        this.multipleStatusView = multipleStatusView;
        this.rvMassagistCertification = rvMassagistCertification;
    }

    @Override
    @NonNull
    public MultipleStatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMassagistCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMassagistCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_massagist_certification, parent, false);
        // A true attachToParent needs a non-null parent; otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMassagistCertificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is the status view itself, so it needs no lookup. A root of any other type
            // fails here with ClassCastException before the RecyclerView is searched.
            MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

            id = R.id.rv_massagist_certification;
            RecyclerView rvMassagistCertification = rootView.findViewById(id);
            if (rvMassagistCertification == null) {
                break missingId;
            }

            return new ActivityMassagistCertificationBinding((MultipleStatusView) rootView,
                    multipleStatusView, rvMassagistCertification);
        }
        // Only the RecyclerView lookup can break out of the block, so id is always
        // R.id.rv_massagist_certification here; getResourceName turns it into
        // "com.zenrinex.massagist:id/rv_massagist_certification" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
