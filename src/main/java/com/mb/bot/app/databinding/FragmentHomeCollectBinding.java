/*
 * Binds the fragment_home_collect layout, whose root is a LinearLayout, to eleven typed child
 * references. Either inflate overload inflates the layout and sends its root to bind. bind fetches
 * the children in a fixed order and builds the object through the private constructor only when
 * all of them are present. Otherwise it throws a NullPointerException that names the first absent
 * id. Fields are final and set once, and there is no other state.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeCollectBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the supplied root to that type after the child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ImageView imageUnlogin;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout llMaterialMore;

  @NonNull
  public final LinearLayout llModelEssay;

  @NonNull
  public final LinearLayout llModelEssayMore;

  @NonNull
  public final RecyclerView recyclerViewMaterial;

  @NonNull
  public final RecyclerView recyclerViewModelEssay;

  @NonNull
  public final NestedScrollView scrollViewEmpty;

  @NonNull
  public final NestedScrollView scrollViewUnlogin;

  /**
   * bind requires this refresh container like every other field; there is no optional or fallback
   * path when it is absent.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Reached only from bind, so every argument has already been checked against null.
   */
  private FragmentHomeCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageEmpty, @NonNull ImageView imageUnlogin,
      @NonNull LinearLayout llMaterial, @NonNull LinearLayout llMaterialMore,
      @NonNull LinearLayout llModelEssay, @NonNull LinearLayout llModelEssayMore,
      @NonNull RecyclerView recyclerViewMaterial, @NonNull RecyclerView recyclerViewModelEssay,
      @NonNull NestedScrollView scrollViewEmpty, @NonNull NestedScrollView scrollViewUnlogin,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.imageUnlogin = imageUnlogin;
    this.llMaterial = llMaterial;
    this.llMaterialMore = llMaterialMore;
    this.llModelEssay = llModelEssay;
    this.llModelEssayMore = llModelEssayMore;
    this.recyclerViewMaterial = recyclerViewMaterial;
    this.recyclerViewModelEssay = recyclerViewModelEssay;
    this.scrollViewEmpty = scrollViewEmpty;
    this.scrollViewUnlogin = scrollViewUnlogin;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no layout params from a container; callers that need them
   * use the three-argument overload.
   */
  @NonNull
  public static FragmentHomeCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params and never attaches. Attaching is done by
   * addView below, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentHomeCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_collect, parent, false);
    if (attachToParent) {
      // This runs before bind, so a bind failure still leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which id is reported when several views are missing,
   * since only the first failure is named.
   */
  @NonNull
  public static FragmentHomeCollectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Success returns from inside this block, so leaving it always means a lookup failed.
    missingId: {
      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.imageUnlogin;
      ImageView imageUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (imageUnlogin == null) {
        break missingId;
      }

      id = R.id.llMaterial;
      LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.llMaterialMore;
      LinearLayout llMaterialMore = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialMore == null) {
        break missingId;
      }

      id = R.id.llModelEssay;
      LinearLayout llModelEssay = ViewBindings.findChildViewById(rootView, id);
      if (llModelEssay == null) {
        break missingId;
      }

      id = R.id.llModelEssayMore;
      LinearLayout llModelEssayMore = ViewBindings.findChildViewById(rootView, id);
      if (llModelEssayMore == null) {
        break missingId;
      }

      id = R.id.recyclerViewMaterial;
      RecyclerView recyclerViewMaterial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMaterial == null) {
        break missingId;
      }

      id = R.id.recyclerViewModelEssay;
      RecyclerView recyclerViewModelEssay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewModelEssay == null) {
        break missingId;
      }

      // Example: with both scroll views missing, the block breaks here and names only
      // scrollViewEmpty; scrollViewUnlogin is never looked up.
      id = R.id.scrollViewEmpty;
      NestedScrollView scrollViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEmpty == null) {
        break missingId;
      }

      id = R.id.scrollViewUnlogin;
      NestedScrollView scrollViewUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewUnlogin == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though all
      // eleven children were found.
      return new FragmentHomeCollectBinding((LinearLayout) rootView, imageEmpty, imageUnlogin,
          llMaterial, llMaterialMore, llModelEssay, llModelEssayMore, recyclerViewMaterial,
          recyclerViewModelEssay, scrollViewEmpty, scrollViewUnlogin, smartRefresh);
    }
    // Converts the failing id to its resource name, so the message names a readable entry rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
