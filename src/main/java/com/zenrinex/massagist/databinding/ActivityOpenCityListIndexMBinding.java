/*
 * Gives typed references to the views of the activity_open_city_list_index_m layout: a search
 * field, a letter index, two lists, a status view, a toolbar and a refresh layout. Either inflate
 * overload creates the tree and hands its root to bind, which looks up all ten children by id in a
 * fixed order. Only when every lookup succeeds does bind cast the root to ConstraintLayout and
 * build the binding. Otherwise it throws a NullPointerException naming the first view that was not
 * found.
 */
package com.zenrinex.massagist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bradano.common.weiget.IndexView;
import com.bradano.common.weiget.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrinex.massagist.R;

/**
 * Built only by bind through the private constructor, so each public field refers to a view that
 * was found.
 */
public final class ActivityOpenCityListIndexMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final IndexView indexViewLetter;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBadSymbol;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Unlike in the login binding, this refresh layout is a child located by id, not the root.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvCityIndex;

  private ActivityOpenCityListIndexMBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull IndexView indexViewLetter,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBadSymbol,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView rvCity,
      @NonNull RecyclerView rvSearch, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvCityIndex) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.indexViewLetter = indexViewLetter;
    this.ivBack = ivBack;
    this.ivBadSymbol = ivBadSymbol;
    this.multipleStatusView = multipleStatusView;
    this.rvCity = rvCity;
    this.rvSearch = rvSearch;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolBar = toolBar;
    this.tvCityIndex = tvCityIndex;
  }

  /**
   * Returns the top-level ConstraintLayout of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached to nothing and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityOpenCityListIndexMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenCityListIndexMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; addView below attaches it only
    // when the caller asks.
    View root = inflater.inflate(R.layout.activity_open_city_list_index_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an existing tree whose root must be a ConstraintLayout containing all ten ids; lookups
   * search the whole subtree under rootView.
   */
  @NonNull
  public static ActivityOpenCityListIndexMBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is kept outside the block so it still names the failed lookup after a break.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.index_view_letter;
      IndexView indexViewLetter = rootView.findViewById(id);
      if (indexViewLetter == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bad_symbol;
      AppCompatImageView ivBadSymbol = rootView.findViewById(id);
      if (ivBadSymbol == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_city_index;
      AppCompatTextView tvCityIndex = rootView.findViewById(id);
      if (tvCityIndex == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a wrong root class could raise ClassCastException.
      return new ActivityOpenCityListIndexMBinding((ConstraintLayout) rootView, etSearch,
          indexViewLetter, ivBack, ivBadSymbol, multipleStatusView, rvCity, rvSearch,
          smartRefreshLayout, toolBar, tvCityIndex);
    }
    // The message names the first missing view in lookup order; if both rv_city and tv_city_index
    // were absent, only rv_city would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
