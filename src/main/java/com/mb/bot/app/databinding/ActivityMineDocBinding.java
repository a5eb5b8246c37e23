/*
 * Gives typed access to the eight child views of the activity_mine_doc layout, including a
 * RecyclerView, a SmartRefreshLayout and an RRelativeLayout, plus its ConstraintLayout root
 * through getRoot. Instances come only from bind, reached directly or through either inflate
 * overload. bind resolves each id below the root and throws on the first absent one. Because of
 * that check, every field of a returned binding is non-null and stays fixed for the binding's
 * life.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMineDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final RLinearLayout llList;

  @NonNull
  public final RLinearLayout llSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RRelativeLayout rlAdd;

  /**
   * The view under this id in the layout must be a SmartRefreshLayout or a subclass of it, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RTextView textSearch;

  /**
   * Private, so all checking happens in bind; its final return must pass arguments in exactly this
   * parameter order.
   */
  private ActivityMineDocBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull ImageView imageClean, @NonNull RLinearLayout llList,
      @NonNull RLinearLayout llSearch, @NonNull RecyclerView recycler,
      @NonNull RRelativeLayout rlAdd, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull RTextView textSearch) {
    this.rootView = rootView;
    this.edit = edit;
    this.imageClean = imageClean;
    this.llList = llList;
    this.llSearch = llSearch;
    this.recycler = recycler;
    this.rlAdd = rlAdd;
    this.smartRefresh = smartRefresh;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent throws
    // at the addView below.
    View root = inflater.inflate(R.layout.activity_mine_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineDocBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Lookups follow field order. If recycler and smartRefresh are both missing, id holds
    // R.id.recycler at the break and that name is reported.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.imageClean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      id = R.id.llList;
      RLinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      // If the layout uses a plain RelativeLayout under this id instead of RRelativeLayout, the
      // cast to the declared type throws ClassCastException here.
      RRelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.textSearch;
      RTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must also be a ConstraintLayout,
      // or this cast throws.
      return new ActivityMineDocBinding((ConstraintLayout) rootView, edit, imageClean, llList,
          llSearch, recycler, rlAdd, smartRefresh, textSearch);
    }
    // The numeric id becomes its resource name so the NullPointerException names the missing view;
    // it propagates to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
