/*
 * Binds the layout_wastebasket_empty layout, exposing its LinearLayout root twice, as getRoot and
 * as stateEmptyLinear, plus the descendant AppCompatImageView loading_empty_img. inflate creates
 * the tree and calls bind, which looks up only the image and throws with its resource name when
 * the image is missing.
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

public final class LayoutWastebasketEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed: bind throws instead of building a binding when the lookup fails.
   */
  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  @NonNull
  public final LinearLayout stateEmptyLinear;

  private LayoutWastebasketEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutWastebasketEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWastebasketEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller receives a root not yet in any container.
    View root = inflater.inflate(R.layout.layout_wastebasket_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWastebasketEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_empty_img;
      AppCompatImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      // Reached only after the image was found; stateEmptyLinear is the root, so this cast and the
      // one in the return below act on one object.
      LinearLayout stateEmptyLinear = (LinearLayout) rootView;

      return new LayoutWastebasketEmptyBinding((LinearLayout) rootView, loadingEmptyImg,
          stateEmptyLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
