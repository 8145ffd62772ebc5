/*
 * Gives typed access to the views of the activity_massagist_sign_in_m layout, which has a
 * NestedScrollView root. Both inflate overloads end in bind, which resolves five child views by id
 * and builds the instance, so every creation path checks the same views. After that the object
 * only holds final references, which callers read directly or through getRoot.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.capture.CircleCameraLayouts;

public final class ActivityMassagistSignInMBinding implements ViewBinding {
    /**
     * Private so the root is reached through getRoot, whose return type is narrowed to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton bntSignIn;

    @NonNull
    public final CircleCameraLayouts circleCameraLayout;

    @NonNull
    public final AppCompatImageView ivRefresh;

    @NonNull
    public final AppCompatTextView tvLastSignInTime;

    @NonNull
    public final AppCompatTextView tvRecognitionTips;

    private ActivityMassagistSignInMBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatButton bntSignIn, @NonNull CircleCameraLayouts circleCameraLayout,
            @NonNull AppCompatImageView ivRefresh, @NonNull AppCompatTextView tvLastSignInTime,
            @NonNull AppCompatTextView tvRecognitionTips) {
        this.rootView = rootView;
        this.bntSignIn = bntSignIn;
        this.circleCameraLayout = circleCameraLayout;
        this.ivRefresh = ivRefresh;
        this.tvLastSignInTime = tvLastSignInTime;
        this.tvRecognitionTips = tvRecognitionTips;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMassagistSignInMBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMassagistSignInMBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root is inflated against it; attaching happens
        // separately, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_massagist_sign_in_m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMassagistSignInMBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks to the throw below with id still set to the id that failed.
        // Lookups run in field order, so only the first missing view is named. For example, with
        // bnt_sign_in and circle_camera_layout found but iv_refresh absent, id is R.id.iv_refresh
        // at the break.
        missingId: {
            id = R.id.bnt_sign_in;
            AppCompatButton bntSignIn = rootView.findViewById(id);
            if (bntSignIn == null) {
                break missingId;
            }

            id = R.id.circle_camera_layout;
            CircleCameraLayouts circleCameraLayout = rootView.findViewById(id);
            if (circleCameraLayout == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            AppCompatImageView ivRefresh = rootView.findViewById(id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.tv_last_sign_in_time;
            AppCompatTextView tvLastSignInTime = rootView.findViewById(id);
            if (tvLastSignInTime == null) {
                break missingId;
            }

            id = R.id.tv_recognition_tips;
            AppCompatTextView tvRecognitionTips = rootView.findViewById(id);
            if (tvRecognitionTips == null) {
                break missingId;
            }

            // Reached only when all five views were found; the cast throws ClassCastException if
            // the root is not a NestedScrollView.
            return new ActivityMassagistSignInMBinding((NestedScrollView) rootView, bntSignIn,
                    circleCameraLayout, ivRefresh, tvLastSignInTime, tvRecognitionTips);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
