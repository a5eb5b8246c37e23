/*
 * Gives typed access to the views of the activity_waste_basket layout: a search field, a bottom
 * bar, a list, a refresh container and several text actions. Both inflate overloads inflate the
 * layout and hand the root to bind, which is also the entry point for a view inflated elsewhere.
 * bind checks nine ids in declaration order, so a layout change that drops any of them fails at
 * bind time, not later when a field is read. The constructor is private, so every public field is
 * non-null once an instance exists.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWasteBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final REditText etSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvWasteBasket;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final RTextView tvDelete;

  @NonNull
  public final RTextView tvRestore;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUnCheckAll;

  /**
   * Reached only from bind after all nine lookups succeed, so no argument here is null.
   */
  private ActivityWasteBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull REditText etSearch, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvWasteBasket, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCheckAll, @NonNull RTextView tvDelete, @NonNull RTextView tvRestore,
      @NonNull TextView tvSearch, @NonNull TextView tvUnCheckAll) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llBottom = llBottom;
    this.rvWasteBasket = rvWasteBasket;
    this.smartRefresh = smartRefresh;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.tvRestore = tvRestore;
    this.tvSearch = tvSearch;
    this.tvUnCheckAll = tvUnCheckAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false; the root is returned
   * unattached and gets no layout params from a container.
   */
  @NonNull
  public static ActivityWasteBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation; it is added by addView only when attachToParent
   * is true, and parent must then be non-null. Passing the parent anyway lets the inflater turn
   * the root's layout attributes into layout params.
   */
  @NonNull
  public static ActivityWasteBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_waste_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWasteBasketBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and is reported below.
    int id;
    // The lookups run in declaration order and stop at the first miss, so later ids are not
    // checked. With both etSearch and tvDelete missing, only etSearch is reported.
    missingId: {
      id = R.id.etSearch;
      REditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rvWasteBasket;
      RecyclerView rvWasteBasket = ViewBindings.findChildViewById(rootView, id);
      if (rvWasteBasket == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      RTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      RTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvUnCheckAll;
      TextView tvUnCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCheckAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout whose root has another type fails here with
      // a ClassCastException, not with the missing-view error.
      return new ActivityWasteBasketBinding((ConstraintLayout) rootView, etSearch, llBottom,
          rvWasteBasket, smartRefresh, tvCheckAll, tvDelete, tvRestore, tvSearch, tvUnCheckAll);
    }
    // id holds the id that failed. For example, if only tvUnCheckAll is absent, all eight earlier
    // lookups pass and the message names tvUnCheckAll as package:id/tvUnCheckAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
