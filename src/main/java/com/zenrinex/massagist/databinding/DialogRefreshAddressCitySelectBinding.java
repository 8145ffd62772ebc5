/*
 * Binds the dialog_refresh_address_city_select layout: a close icon, a title and two city-name
 * text views on a ConstraintLayout root. The inflate overloads inflate the layout and route its
 * root through bind. bind finds each child by id and raises NullPointerException naming the first
 * absent one. Fields are set once in the private constructor, which bind calls only after all four
 * lookups succeed.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class DialogRefreshAddressCitySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCityName1;

  @NonNull
  public final AppCompatTextView tvCityName2;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogRefreshAddressCitySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCityName1,
      @NonNull AppCompatTextView tvCityName2, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCityName1 = tvCityName1;
    this.tvCityName2 = tvCityName2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefreshAddressCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached with no parent params; the caller must add it, for instance as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefreshAddressCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root. With true it would return
    // the parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.dialog_refresh_address_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefreshAddressCitySelectBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: if tv_city_name_1 is absent, tv_city_name_2 and tv_title are never looked up and
      // the message names tv_city_name_1.
      id = R.id.tv_city_name_1;
      AppCompatTextView tvCityName1 = rootView.findViewById(id);
      if (tvCityName1 == null) {
        break missingId;
      }

      id = R.id.tv_city_name_2;
      AppCompatTextView tvCityName2 = rootView.findViewById(id);
      if (tvCityName2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRefreshAddressCitySelectBinding((ConstraintLayout) rootView, ivClose,
          tvCityName1, tvCityName2, tvTitle);
    }
    // getResourceName returns package, type and entry, so the message points straight at the
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
