/*
 * Holds typed references to the two views of R.layout.activity_main_m, a BottomNavigationView and
 * a FrameLayout, under a ConstraintLayout root. inflate builds the tree and hands it to bind,
 * which finds both children by ID and builds the binding, or throws naming the first ID it could
 * not find.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrinex.massagist.R;

public final class ActivityMainMBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationBar;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Only bind calls this, after both lookups have returned non-null.
     */
    private ActivityMainMBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigationBar, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.bottomNavigationBar = bottomNavigationBar;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainMBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.activity_main_m, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainMBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        // bottom_navigation_bar is checked before fragment_container, so if both are absent only
        // bottom_navigation_bar is reported.
        missingId:
        {
            id = R.id.bottom_navigation_bar;
            BottomNavigationView bottomNavigationBar = rootView.findViewById(id);
            if (bottomNavigationBar == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityMainMBinding((ConstraintLayout) rootView, bottomNavigationBar, fragmentContainer);
        }
        // id still holds the ID whose lookup failed, and getResourceName turns it into its full
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
