/*
 * Binds the layout activity_massagist_position, whose root is a ConstraintLayout containing a
 * CardView and a MapView. inflate() inflates without attaching, adds the root to a parent only on
 * request, and calls bind(). bind() looks up the card first and then the map, throwing a
 * NullPointerException with the resource name of the first one that is absent.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.zenrinex.massagist.R;

public final class ActivityMassagistPositionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView cvCurrentLocation;
    @NonNull
    public final MapView mapView;

    private ActivityMassagistPositionBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvCurrentLocation, @NonNull MapView mapView) {
        this.rootView = rootView;
        this.cvCurrentLocation = cvCurrentLocation;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMassagistPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMassagistPositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_massagist_position, parent, false);
        // A true attachToParent requires a non-null parent, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMassagistPositionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cv_current_location;
            CardView cvCurrentLocation = rootView.findViewById(id);
            if (cvCurrentLocation == null) {
                break missingId;
            }

            id = R.id.map_view;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            // The cast happens only after both lookups succeed. A root that is not a
            // ConstraintLayout therefore passes the id checks and then fails here with
            // ClassCastException.
            return new ActivityMassagistPositionBinding((ConstraintLayout) rootView,
                    cvCurrentLocation, mapView);
        }
        // id names whichever lookup broke out, either cv_current_location or map_view, and
        // getResourceName turns it into a readable name such as
        // "com.zenrinex.massagist:id/map_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
