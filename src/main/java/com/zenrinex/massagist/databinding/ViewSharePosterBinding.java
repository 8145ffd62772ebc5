/*
 * Binds view_share_poster, a ConstraintLayout root holding a QR-code image view and a poster image
 * view. inflate builds the tree and passes its root to bind. bind looks up iv_qr_code and then
 * iv_share_poster. It returns an immutable holder only if both exist, otherwise it throws
 * NullPointerException with the first missing id's resource name.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class ViewSharePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivSharePoster;

  private ViewSharePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivQrCode, @NonNull AppCompatImageView ivSharePoster) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivSharePoster = ivSharePoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are dropped and the view is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharePosterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }
      // This runs only after iv_qr_code was found, so a layout lacking both views reports
      // iv_qr_code.
      id = R.id.iv_share_poster;
      AppCompatImageView ivSharePoster = rootView.findViewById(id);
      if (ivSharePoster == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root class throws ClassCastException here.
      return new ViewSharePosterBinding((ConstraintLayout) rootView, ivQrCode, ivSharePoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
