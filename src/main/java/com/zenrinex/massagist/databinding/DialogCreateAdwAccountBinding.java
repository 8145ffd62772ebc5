/*
 * Binds the dialog_create_adw_account layout: a ConstraintLayout root with a button, a close
 * image, a RecyclerView and three text views, each exposed as a final field. Both inflate
 * overloads end in bind. bind resolves the six children by ID in declaration order and constructs
 * the instance only when all are found. rvTips is only located here; no adapter or layout manager
 * is set on it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class DialogCreateAdwAccountBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the root to ConstraintLayout, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDownloadAdwMassagist;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  private DialogCreateAdwAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDownloadAdwMassagist, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvTips, @NonNull AppCompatTextView tvAccount,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatTextView tvTipsContent) {
    this.rootView = rootView;
    this.btnDownloadAdwMassagist = btnDownloadAdwMassagist;
    this.ivClose = ivClose;
    this.rvTips = rvTips;
    this.tvAccount = tvAccount;
    this.tvPassword = tvPassword;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateAdwAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached view without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateAdwAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets inflation use the parent's layout params while
    // deferring the add to the check below. attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_create_adw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateAdwAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById so the break leaves it on the view that was absent.
    // For example, a layout lacking rv_tips passes the first two lookups, stops at rv_tips, and
    // never searches tv_account, tv_password or tv_tips_content.
    missingId: {
      id = R.id.btn_download_adw_massagist;
      AppCompatButton btnDownloadAdwMassagist = rootView.findViewById(id);
      if (btnDownloadAdwMassagist == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_tips;
      RecyclerView rvTips = rootView.findViewById(id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      AppCompatTextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      return new DialogCreateAdwAccountBinding((ConstraintLayout) rootView, btnDownloadAdwMassagist,
          ivClose, rvTips, tvAccount, tvPassword, tvTipsContent);
    }
    // The resource name, in the package:id/entry form, makes the thrown NullPointerException state
    // which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
