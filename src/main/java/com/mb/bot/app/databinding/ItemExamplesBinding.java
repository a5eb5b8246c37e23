/*
 * Binds the item_examples layout, whose root is an RConstraintLayout, to typed fields. inflate
 * builds the tree and passes it to bind, which takes the root itself as clAll and looks up the
 * image and title beneath it, throwing with the resource name of the first one missing.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ItemExamplesBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the root to both fields, so clAll and getRoot return
   * one view.
   */
  @NonNull
  public final RConstraintLayout clAll;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemExamplesBinding(@NonNull RConstraintLayout rootView, @NonNull RConstraintLayout clAll,
      @NonNull ImageView ivSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_examples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamplesBinding bind(@NonNull View rootView) {
    // The root is taken directly instead of looked up, since findChildViewById searches only the
    // views under rootView and would not return rootView itself. A root of another class fails
    // here with ClassCastException.
    RConstraintLayout clAll = (RConstraintLayout) rootView;

    int id;
    missingId: {
      // Child lookups run in field order; if ivSelect is missing, id stays R.id.ivSelect and
      // tvTitle is never searched.
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as clAll, both from the same
      // view.
      return new ItemExamplesBinding((RConstraintLayout) rootView, clAll, ivSelect, tvTitle);
    }
    // Only reached when a lookup breaks out; the name of the failed ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
