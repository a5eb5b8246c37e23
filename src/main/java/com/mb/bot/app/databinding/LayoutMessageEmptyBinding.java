/*
 * Binds the layout_message_empty layout, giving a LinearLayout root and its AppCompatImageView
 * loading_empty_img. The image is the only child bind searches for; stateEmptyLinear is filled
 * with the root, so both names point at one view.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;

public final class LayoutMessageEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID among the root's descendants in bind; the root itself is not checked for this ID.
   */
  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  @NonNull
  public final LinearLayout stateEmptyLinear;

  private LayoutMessageEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView loadingEmptyImg, @NonNull LinearLayout stateEmptyLinear) {
    this.rootView = rootView;
    this.loadingEmptyImg = loadingEmptyImg;
    this.stateEmptyLinear = stateEmptyLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it joins parent only through the addView call when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the image is missing the break skips the return, and the thrown message ends with the
      // name for loading_empty_img, for example com.mb.bot.app:id/loading_empty_img.
      id = R.id.loading_empty_img;
      AppCompatImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      LinearLayout stateEmptyLinear = (LinearLayout) rootView;

      return new LayoutMessageEmptyBinding((LinearLayout) rootView, loadingEmptyImg,
          stateEmptyLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
