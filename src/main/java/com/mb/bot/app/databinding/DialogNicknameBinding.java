/*
 * Gives typed access to the views of the dialog_nickname layout under an RConstraintLayout root:
 * an ImageView, an REditText, three plain TextViews and a child with id view. The inflate
 * overloads inflate the layout and pass its root to bind, which can also be called on a view that
 * already exists. bind looks up the six children in a fixed order and throws with the name of the
 * first missing one, so a returned binding has every field set.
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
import com.ruffian.library.widget.REditText;

public final class DialogNicknameBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view bind received.
   */
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Declared as ImageView, so whatever the layout puts under cbReVisible must be an ImageView or a
   * subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final ImageView cbReVisible;

  @NonNull
  public final REditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View; any widget with the id view satisfies it, and only its presence is
   * checked.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, and it calls this only after all six lookups succeed.
   */
  private DialogNicknameBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView cbReVisible, @NonNull REditText etName, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.cbReVisible = cbReVisible;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no LayoutParams are built from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only LayoutParams; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicknameBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Each null lookup leaves id at that view's resource id and breaks to the throw. If both
    // etName and tvTitle are absent, etName is reported because it is checked earlier.
    missingId: {
      id = R.id.cbReVisible;
      ImageView cbReVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbReVisible == null) {
        break missingId;
      }

      id = R.id.etName;
      // Here the lookup must yield an REditText; a plain EditText with this id fails with
      // ClassCastException at this assignment.
      REditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the root is not an
      // RConstraintLayout.
      return new DialogNicknameBinding((RConstraintLayout) rootView, cbReVisible, etName, tvCancel,
          tvConfirm, tvTitle, view);
    }
    // The message carries the full resource name, for example one ending in id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
