/*
 * Binds the item_expert_introduce layout, a ConstraintLayout root, to typed fields for a nested
 * ConstraintLayout, two ImageViews and a TextView. The inflate overloads build the tree and call
 * bind, which resolves all four children or throws, so a returned instance never holds a null
 * view.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;

public final class ItemExpertIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLove;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final TextView tvTitle;

  private ItemExpertIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLove, @NonNull ImageView ivImage, @NonNull ImageView ivLove,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLove = clLove;
    this.ivImage = ivImage;
    this.ivLove = ivLove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root view; adding it to parent, when
    // asked, happens in the next step.
    View root = inflater.inflate(R.layout.item_expert_introduce, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for clLove, ivImage, ivLove and tvTitle in that order under rootView. The first null
   * result breaks out of the labeled block with id still set to that view's ID, so later views are
   * not searched and the exception names only the first gap.
   */
  @NonNull
  public static ItemExpertIntroduceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clLove;
      // The result is assigned to ConstraintLayout, so a view with this ID but another class fails
      // here instead of later.
      ConstraintLayout clLove = ViewBindings.findChildViewById(rootView, id);
      if (clLove == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLove;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a ConstraintLayout or this cast throws.
      return new ItemExpertIntroduceBinding((ConstraintLayout) rootView, clLove, ivImage, ivLove,
          tvTitle);
    }
    // getResourceName turns the failed numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
