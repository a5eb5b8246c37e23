/*
 * Binds the dialog_examples layout, an RConstraintLayout holding a close image, a RecyclerView, a
 * confirm RTextView and a title. bind resolves each child by id in a fixed order and stores all of
 * them, or throws with the first id that is absent. Every inflate path funnels into bind, so a
 * returned binding always has all four fields filled.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogExamplesBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and only bind calls it, so a binding never exists with a null
   * field.
   */
  private DialogExamplesBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvContent, @NonNull RTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and attaches nothing. Root layout params from the XML
    // are therefore not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated layout's top view, which bind needs. Any
    // attaching happens on the next line instead. This requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_examples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamplesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvContent;
      // If the view under rvContent is not a RecyclerView, the implicit cast from the generic
      // lookup throws ClassCastException.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The cast still fails if the root is
      // not an RConstraintLayout.
      return new DialogExamplesBinding((RConstraintLayout) rootView, ivClose, rvContent, tvConfirm,
          tvTitle);
    }
    // For example, if ivClose and tvTitle were both missing, this names only ivClose, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
