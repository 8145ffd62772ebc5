/*
 * Binds the dialog_album_upload layout: a tips container, two progress bars and three text views
 * inside a ConstraintLayout root. Either inflate method creates the tree and passes it to bind,
 * which finds all six children by id. bind stops at the first absent one; otherwise it returns a
 * holder whose references are fixed for its lifetime.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrinex.massagist.R;

public final class DialogAlbumUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgressTipsView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final ProgressBar rotationProgressBar;

  @NonNull
  public final AppCompatTextView tvFileNumber;

  @NonNull
  public final AppCompatTextView tvFileProgress;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private; bind calls it only after all six lookups have returned non-null views.
   */
  private DialogAlbumUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgressTipsView, @NonNull ProgressBar horizontalProgressBar,
      @NonNull ProgressBar rotationProgressBar, @NonNull AppCompatTextView tvFileNumber,
      @NonNull AppCompatTextView tvFileProgress, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.clProgressTipsView = clProgressTipsView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.rotationProgressBar = rotationProgressBar;
    this.tvFileNumber = tvFileNumber;
    this.tvFileProgress = tvFileProgress;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is supplied, so the root has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // for that container without adding it. The addView call below does the adding when requested.
    View root = inflater.inflate(R.layout.dialog_album_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumUploadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups follow the order of the fields. If both progress bars are absent, id ends as
    // horizontal_progress_bar and the search never reaches rotation_progress_bar.
    missingId: {
      id = R.id.cl_progress_tips_view;
      ConstraintLayout clProgressTipsView = rootView.findViewById(id);
      if (clProgressTipsView == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      ProgressBar horizontalProgressBar = rootView.findViewById(id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.rotation_progress_bar;
      ProgressBar rotationProgressBar = rootView.findViewById(id);
      if (rotationProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_file_number;
      AppCompatTextView tvFileNumber = rootView.findViewById(id);
      if (tvFileNumber == null) {
        break missingId;
      }

      id = R.id.tv_file_progress;
      AppCompatTextView tvFileProgress = rootView.findViewById(id);
      if (tvFileProgress == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogAlbumUploadBinding((ConstraintLayout) rootView, clProgressTipsView,
          horizontalProgressBar, rotationProgressBar, tvFileNumber, tvFileProgress, tvTips);
    }
    // Converts the remembered id into its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
