/*
 * Binds the views of the activity_search layout to typed fields so callers can reach them without
 * looking each one up again. Both inflate methods build the view tree from the layout and pass its
 * root to bind. bind can also be called on its own for a tree that already exists. bind finds
 * nineteen child views by id and hands them, with the root, to the private constructor. Every
 * field is final and set once, so a binding stays tied to the tree it was made from. If any view
 * is absent, no binding is returned and an exception names the missing id.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mb.bot.app.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * One instance exists per bound tree and holds a reference to every view in it, so keeping the
 * binding keeps those views reachable.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The top of the tree, cast to ConstraintLayout in bind; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a view under rootView found by bind under the id of the same name;
   * none is null once construction finishes.
   */
  @NonNull
  public final ConstraintLayout constraintSearchAll;

  @NonNull
  public final EditText editKey;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ImageView imageSearchEmpty;

  @NonNull
  public final RImageView imageToTop;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerFanWen;

  @NonNull
  public final RecyclerView recyclerSuCai;

  @NonNull
  public final NestedScrollView scrollViewHistoryAll;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final RTextView textSearch;

  @NonNull
  public final RTextView textSelectSort;

  @NonNull
  public final RTextView textSelectType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the arguments follow the field order.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSearchAll, @NonNull EditText editKey,
      @NonNull TagFlowLayout flowLayout, @NonNull ImageView imageBack,
      @NonNull ImageView imageClean, @NonNull ImageView imageDelete, @NonNull ImageView imageEmpty,
      @NonNull ImageView imageSearchEmpty, @NonNull RImageView imageToTop,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerFanWen,
      @NonNull RecyclerView recyclerSuCai, @NonNull NestedScrollView scrollViewHistoryAll,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TabLayout tabLayout, @NonNull TextView text,
      @NonNull RTextView textSearch, @NonNull RTextView textSelectSort,
      @NonNull RTextView textSelectType) {
    this.rootView = rootView;
    this.constraintSearchAll = constraintSearchAll;
    this.editKey = editKey;
    this.flowLayout = flowLayout;
    this.imageBack = imageBack;
    this.imageClean = imageClean;
    this.imageDelete = imageDelete;
    this.imageEmpty = imageEmpty;
    this.imageSearchEmpty = imageSearchEmpty;
    this.imageToTop = imageToTop;
    this.llSearch = llSearch;
    this.recyclerFanWen = recyclerFanWen;
    this.recyclerSuCai = recyclerSuCai;
    this.scrollViewHistoryAll = scrollViewHistoryAll;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
    this.text = text;
    this.textSearch = textSearch;
    this.textSelectSort = textSelectSort;
    this.textSelectType = textSelectType;
  }

  /**
   * Returns the same root passed to the constructor, narrowed to ConstraintLayout to meet the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout params for the root from it, but attachment
    // is false here, so the addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the root was attached.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is absent; no
   * later view is searched after a miss.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, if constraintSearchAll is found but editKey is null, id equals R.id.editKey and
      // the message names editKey.
      id = R.id.constraintSearchAll;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches.
      ConstraintLayout constraintSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (constraintSearchAll == null) {
        break missingId;
      }

      id = R.id.editKey;
      EditText editKey = ViewBindings.findChildViewById(rootView, id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageClean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.imageSearchEmpty;
      ImageView imageSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchEmpty == null) {
        break missingId;
      }

      id = R.id.imageToTop;
      RImageView imageToTop = ViewBindings.findChildViewById(rootView, id);
      if (imageToTop == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerFanWen;
      RecyclerView recyclerFanWen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFanWen == null) {
        break missingId;
      }

      id = R.id.recyclerSuCai;
      RecyclerView recyclerSuCai = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuCai == null) {
        break missingId;
      }

      id = R.id.scrollViewHistoryAll;
      NestedScrollView scrollViewHistoryAll = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHistoryAll == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textSearch;
      RTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.textSelectSort;
      RTextView textSelectSort = ViewBindings.findChildViewById(rootView, id);
      if (textSelectSort == null) {
        break missingId;
      }

      id = R.id.textSelectType;
      RTextView textSelectType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectType == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast needs the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivitySearchBinding((ConstraintLayout) rootView, constraintSearchAll, editKey,
          flowLayout, imageBack, imageClean, imageDelete, imageEmpty, imageSearchEmpty, imageToTop,
          llSearch, recyclerFanWen, recyclerSuCai, scrollViewHistoryAll, smartRefresh, tabLayout,
          text, textSearch, textSelectSort, textSelectType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
