/*
 * Gives typed access to the dialog_novice_guide layout, whose RelativeLayout root is also exposed
 * as the field clAll. The inflate overloads inflate the layout and hand the root to bind. bind
 * then finds ivBottom, ivTop and a child with id view, and throws with the name of the first one
 * that is absent.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;

public final class DialogNoviceGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so clAll and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout clAll;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final View view;

  /**
   * Private; only bind builds instances, after all three child lookups succeed.
   */
  private DialogNoviceGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clAll, @NonNull ImageView ivBottom, @NonNull ImageView ivTop,
      @NonNull View view) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the addView below attaches, and a null parent fails
    // there when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_novice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceGuideBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once. No id is assigned yet, but nothing breaks out of the block
      // before the first assignment to id.
      RelativeLayout clAll = (RelativeLayout) rootView;

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // Typed as plain View; only the presence of a child with this id is required.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogNoviceGuideBinding((RelativeLayout) rootView, clAll, ivBottom, ivTop, view);
    }
    // Gives the full resource name of the child that failed, for example one ending in id/ivTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
