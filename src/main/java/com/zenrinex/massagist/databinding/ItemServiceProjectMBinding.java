/*
 * Binds item_service_project_m: a ConstraintLayout root with a delete icon, a rounded service
 * image and five text views. The inflate overloads create the tree and pass its root to bind. bind
 * resolves all seven children in a fixed sequence and builds an immutable holder. If any child is
 * missing, bind throws a NullPointerException carrying that id's resource name, so the holder is
 * built only when all seven views are found. The constructor is private, so bind is the only way
 * to build an instance.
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

import com.bradano.common.weiget.RoundImageView;
import com.zenrinex.massagist.R;

public final class ItemServiceProjectMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeleteIcon;

  /**
   * RoundImageView comes from the com.bradano.common library. The layout must declare that class or
   * a subclass under iv_service_img, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivServiceImg;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final AppCompatTextView tvServicePrice;

  @NonNull
  public final AppCompatTextView tvServicePriceText;

  @NonNull
  public final AppCompatTextView tvServiceTime;

  @NonNull
  public final AppCompatTextView tvServiceTimeText;

  /**
   * Takes each view already resolved by bind; the parameter order matches the order bind passes
   * them in.
   */
  private ItemServiceProjectMBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDeleteIcon, @NonNull RoundImageView ivServiceImg,
      @NonNull AppCompatTextView tvServiceName, @NonNull AppCompatTextView tvServicePrice,
      @NonNull AppCompatTextView tvServicePriceText, @NonNull AppCompatTextView tvServiceTime,
      @NonNull AppCompatTextView tvServiceTimeText) {
    this.rootView = rootView;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivServiceImg = ivServiceImg;
    this.tvServiceName = tvServiceName;
    this.tvServicePrice = tvServicePrice;
    this.tvServicePriceText = tvServicePriceText;
    this.tvServiceTime = tvServiceTime;
    this.tvServiceTimeText = tvServiceTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProjectMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProjectMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below does it when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_project_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProjectMBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The seven ids are checked in a fixed sequence. For example, if tv_service_price and
      // tv_service_time are both absent, the search stops at tv_service_price, and that is the
      // name the exception carries.
      id = R.id.iv_delete_icon;
      AppCompatImageView ivDeleteIcon = rootView.findViewById(id);
      if (ivDeleteIcon == null) {
        break missingId;
      }
      id = R.id.iv_service_img;
      RoundImageView ivServiceImg = rootView.findViewById(id);
      if (ivServiceImg == null) {
        break missingId;
      }
      id = R.id.tv_service_name;
      AppCompatTextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }
      id = R.id.tv_service_price;
      AppCompatTextView tvServicePrice = rootView.findViewById(id);
      if (tvServicePrice == null) {
        break missingId;
      }
      id = R.id.tv_service_price_text;
      AppCompatTextView tvServicePriceText = rootView.findViewById(id);
      if (tvServicePriceText == null) {
        break missingId;
      }
      id = R.id.tv_service_time;
      AppCompatTextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }
      id = R.id.tv_service_time_text;
      AppCompatTextView tvServiceTimeText = rootView.findViewById(id);
      if (tvServiceTimeText == null) {
        break missingId;
      }

      // Control reaches this return only when every lookup succeeded, so all seven fields are
      // non-null as their annotations state. The root must be a ConstraintLayout for the cast to
      // pass.
      return new ItemServiceProjectMBinding((ConstraintLayout) rootView, ivDeleteIcon, ivServiceImg,
          tvServiceName, tvServicePrice, tvServicePriceText, tvServiceTime, tvServiceTimeText);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
