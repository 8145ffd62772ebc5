/*
 * Binds the service-project layout to typed fields. The layout is a MultipleStatusView root that
 * holds a LinearLayoutCompat and a RecyclerView. inflate creates the layout and passes its root to
 * bind. bind finds the two children by id and throws, naming the first one absent, if either
 * lookup returns null.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;
import com.zenrinex.massagist.widget.MultipleStatusView;

public final class ActivityServiceProjectMBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final LinearLayoutCompat llContactMerchant;

  /**
   * Same object as rootView, since it is the root cast in bind rather than a child found by id.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView rvServiceProject;

  private ActivityServiceProjectMBinding(@NonNull MultipleStatusView rootView,
      @NonNull LinearLayoutCompat llContactMerchant,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView rvServiceProject) {
    this.rootView = rootView;
    this.llContactMerchant = llContactMerchant;
    this.multipleStatusView = multipleStatusView;
    this.rvServiceProject = rvServiceProject;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceProjectMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceProjectMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_project_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceProjectMBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ll_contact_merchant is checked before the root is cast. A root of another type that lacks
      // this id therefore reports the missing id, not a ClassCastException.
      id = R.id.ll_contact_merchant;
      LinearLayoutCompat llContactMerchant = rootView.findViewById(id);
      if (llContactMerchant == null) {
        break missingId;
      }

      // Reached only after the first lookup succeeds; a non-MultipleStatusView root throws
      // ClassCastException here.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      id = R.id.rv_service_project;
      RecyclerView rvServiceProject = rootView.findViewById(id);
      if (rvServiceProject == null) {
        break missingId;
      }

      // The root is passed twice, once backing getRoot and once as the public field.
      return new ActivityServiceProjectMBinding((MultipleStatusView) rootView, llContactMerchant,
          multipleStatusView, rvServiceProject);
    }
    // getResourceName gives a package:type/entry name, so the message names the absent view rather
    // than printing its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
