/*
 * Gives typed access to six child views of the fragment_home_doc layout under a LinearLayout root.
 * The inflate overloads load the layout and defer to bind. bind resolves each id in turn. It then
 * either builds the instance through the private constructor or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Held as a NestedScrollView; bind fetches R.id.imageUnlogin as that type, so callers get scroll
   * view methods here, not ImageView ones.
   */
  @NonNull
  public final NestedScrollView imageUnlogin;

  /**
   * This field's name is the camel-case form of the loading_empty_img id that bind looks up.
   */
  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollViewEmpty;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private, so the only source of instances is bind, after each argument has passed its null
   * check.
   */
  private FragmentHomeDocBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull NestedScrollView imageUnlogin, @NonNull AppCompatImageView loadingEmptyImg,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollViewEmpty,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.image = image;
    this.imageUnlogin = imageUnlogin;
    this.loadingEmptyImg = loadingEmptyImg;
    this.recycler = recycler;
    this.scrollViewEmpty = scrollViewEmpty;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root joins parent through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDocBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Only a break leaves this block, because a full run returns from inside it; the error path
    // below is therefore reached only on a failed lookup.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageUnlogin;
      NestedScrollView imageUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (imageUnlogin == null) {
        break missingId;
      }

      // If this lookup fails, the message carries the resource name loading_empty_img, not the
      // field name loadingEmptyImg.
      id = R.id.loading_empty_img;
      AppCompatImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollViewEmpty;
      NestedScrollView scrollViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEmpty == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast only after all six views are found; a non-LinearLayout root then throws
      // ClassCastException.
      return new FragmentHomeDocBinding((LinearLayout) rootView, image, imageUnlogin,
          loadingEmptyImg, recycler, scrollViewEmpty, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
