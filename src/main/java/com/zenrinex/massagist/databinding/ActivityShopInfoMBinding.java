/*
 * Binds the shop-info layout, whose root is a MultipleStatusView, to typed fields for nineteen
 * child views. The children are an image, four divider-typed Views, a row layout, a RoundImageView
 * and twelve text views. Either inflate overload builds the layout from its resource and passes
 * the root to bind. bind looks up the children by id in a fixed order and casts the root midway
 * through. It builds the binding through the private constructor only when every lookup succeeds;
 * otherwise the first absent id ends the search with an exception.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bradano.common.weiget.RoundImageView;
import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityShopInfoMBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final AppCompatImageView ivShopIcon;

  /**
   * line1 to line4 are typed as plain View, so bind accepts a view of any class under these ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayoutCompat llShopContactsPhone;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a lookup.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  /**
   * The field's class comes from an outside widget package; bind assigns the lookup result to it,
   * so the view under this id must be of that class.
   */
  @NonNull
  public final RoundImageView rivShopBusinessLicense;

  @NonNull
  public final AppCompatTextView tvShopBusinessLicenseText;

  @NonNull
  public final AppCompatTextView tvShopContacts;

  @NonNull
  public final AppCompatTextView tvShopContactsPhone;

  @NonNull
  public final AppCompatTextView tvShopContactsPhoneText;

  @NonNull
  public final AppCompatTextView tvShopContactsText;

  @NonNull
  public final AppCompatTextView tvShopInfoText;

  @NonNull
  public final AppCompatTextView tvShopIntroText;

  @NonNull
  public final AppCompatTextView tvShopIntroduce;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopNameText;

  @NonNull
  public final AppCompatTextView tvShopStatus;

  @NonNull
  public final AppCompatTextView tvShopStatusText;

  /**
   * Holds references only. bind has already found each argument non-null, so a constructed binding
   * has all twenty views.
   */
  private ActivityShopInfoMBinding(@NonNull MultipleStatusView rootView,
      @NonNull AppCompatImageView ivShopIcon, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull LinearLayoutCompat llShopContactsPhone,
      @NonNull MultipleStatusView multipleStatusView,
      @NonNull RoundImageView rivShopBusinessLicense,
      @NonNull AppCompatTextView tvShopBusinessLicenseText,
      @NonNull AppCompatTextView tvShopContacts, @NonNull AppCompatTextView tvShopContactsPhone,
      @NonNull AppCompatTextView tvShopContactsPhoneText,
      @NonNull AppCompatTextView tvShopContactsText, @NonNull AppCompatTextView tvShopInfoText,
      @NonNull AppCompatTextView tvShopIntroText, @NonNull AppCompatTextView tvShopIntroduce,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvShopNameText,
      @NonNull AppCompatTextView tvShopStatus, @NonNull AppCompatTextView tvShopStatusText) {
    this.rootView = rootView;
    this.ivShopIcon = ivShopIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llShopContactsPhone = llShopContactsPhone;
    this.multipleStatusView = multipleStatusView;
    this.rivShopBusinessLicense = rivShopBusinessLicense;
    this.tvShopBusinessLicenseText = tvShopBusinessLicenseText;
    this.tvShopContacts = tvShopContacts;
    this.tvShopContactsPhone = tvShopContactsPhone;
    this.tvShopContactsPhoneText = tvShopContactsPhoneText;
    this.tvShopContactsText = tvShopContactsText;
    this.tvShopInfoText = tvShopInfoText;
    this.tvShopIntroText = tvShopIntroText;
    this.tvShopIntroduce = tvShopIntroduce;
    this.tvShopName = tvShopName;
    this.tvShopNameText = tvShopNameText;
    this.tvShopStatus = tvShopStatus;
    this.tvShopStatusText = tvShopStatusText;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    // Returns the same MultipleStatusView that the public multipleStatusView field holds.
    return rootView;
  }

  @NonNull
  public static ActivityShopInfoMBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopInfoMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, since attach is fixed to false. Attaching happens
    // below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_info_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so an absent view throws with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShopInfoMBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, and the first null decides the message. For example, if
      // tv_shop_name and tv_shop_status are both absent, only tv_shop_name is reported, and the
      // lookups after it never run.
      id = R.id.iv_shop_icon;
      // findViewById searches the root and its descendants. The result is assigned to the declared
      // type, so a view of another class under this id throws ClassCastException instead of the
      // missing-view message.
      AppCompatImageView ivShopIcon = rootView.findViewById(id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      // As a plain View, any class under this id passes; only its absence fails.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_shop_contacts_phone;
      LinearLayoutCompat llShopContactsPhone = rootView.findViewById(id);
      if (llShopContactsPhone == null) {
        break missingId;
      }

      // The root cast sits after six lookups. A non-MultipleStatusView root that has every id from
      // iv_shop_icon to ll_shop_contacts_phone throws ClassCastException here. A root lacking any
      // of those ids reports that id instead.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      id = R.id.riv_shop_business_license;
      // A view under this id that is not a RoundImageView throws ClassCastException here.
      RoundImageView rivShopBusinessLicense = rootView.findViewById(id);
      if (rivShopBusinessLicense == null) {
        break missingId;
      }

      id = R.id.tv_shop_business_license_text;
      AppCompatTextView tvShopBusinessLicenseText = rootView.findViewById(id);
      if (tvShopBusinessLicenseText == null) {
        break missingId;
      }

      id = R.id.tv_shop_contacts;
      AppCompatTextView tvShopContacts = rootView.findViewById(id);
      if (tvShopContacts == null) {
        break missingId;
      }

      id = R.id.tv_shop_contacts_phone;
      AppCompatTextView tvShopContactsPhone = rootView.findViewById(id);
      if (tvShopContactsPhone == null) {
        break missingId;
      }

      id = R.id.tv_shop_contacts_phone_text;
      AppCompatTextView tvShopContactsPhoneText = rootView.findViewById(id);
      if (tvShopContactsPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_shop_contacts_text;
      AppCompatTextView tvShopContactsText = rootView.findViewById(id);
      if (tvShopContactsText == null) {
        break missingId;
      }

      id = R.id.tv_shop_info_text;
      AppCompatTextView tvShopInfoText = rootView.findViewById(id);
      if (tvShopInfoText == null) {
        break missingId;
      }

      id = R.id.tv_shop_intro_text;
      AppCompatTextView tvShopIntroText = rootView.findViewById(id);
      if (tvShopIntroText == null) {
        break missingId;
      }

      id = R.id.tv_shop_introduce;
      AppCompatTextView tvShopIntroduce = rootView.findViewById(id);
      if (tvShopIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name_text;
      AppCompatTextView tvShopNameText = rootView.findViewById(id);
      if (tvShopNameText == null) {
        break missingId;
      }

      id = R.id.tv_shop_status;
      AppCompatTextView tvShopStatus = rootView.findViewById(id);
      if (tvShopStatus == null) {
        break missingId;
      }

      // This is the last of the nineteen lookups; passing it means every child was found.
      id = R.id.tv_shop_status_text;
      AppCompatTextView tvShopStatusText = rootView.findViewById(id);
      if (tvShopStatusText == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root behind getRoot, and once as the public
      // multipleStatusView field.
      return new ActivityShopInfoMBinding((MultipleStatusView) rootView, ivShopIcon, line1, line2,
          line3, line4, llShopContactsPhone, multipleStatusView, rivShopBusinessLicense,
          tvShopBusinessLicenseText, tvShopContacts, tvShopContactsPhone, tvShopContactsPhoneText,
          tvShopContactsText, tvShopInfoText, tvShopIntroText, tvShopIntroduce, tvShopName,
          tvShopNameText, tvShopStatus, tvShopStatusText);
    }
    // Reached only after a failed lookup, with id holding that view's id. getResourceName turns it
    // into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception instead of an instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
