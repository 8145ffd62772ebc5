/*
 * Binds a layout whose root is itself a WebView, so that root is the only view exposed. inflate
 * builds the layout and calls bind, which casts the root and looks up no children.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class ActivitySafetyVerificationMBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private ActivitySafetyVerificationMBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    // Both fields receive the same object from bind, so webView and getRoot() refer to one view.
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetyVerificationMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyVerificationMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safety_verification_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyVerificationMBinding bind(@NonNull View rootView) {
      // A null root is rejected with the message "rootView", because the @NonNull annotation does
      // not stop null at run time.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      } else {
          // Throws ClassCastException if the layout root is not a WebView.
          WebView webView = (WebView) rootView;
          return new ActivitySafetyVerificationMBinding((WebView) rootView, webView);
      }
  }
}
