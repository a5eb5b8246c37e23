/*
 * Gives typed access to the dialog_apply_permission layout: a title, a message, a plain view and
 * two text actions inside an RLinearLayout root. inflate builds the layout and passes the root to
 * bind. bind resolves five ids in order and yields a binding only when each is present. Any
 * absence stops the lookups and raises a NullPointerException naming that id.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogApplyPermissionBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View field, so whatever widget has this id in the layout is accepted without a type
   * check.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind calls it only once every view has been found, so no field is ever null.
   */
  private DialogApplyPermissionBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView tvCancel, @NonNull RTextView tvConfirm, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is not attached by the inflater; addView attaches it only when attachToParent is
   * true, and then parent must not be null. The parent is passed to inflate only to derive layout
   * params for the root.
   */
  @NonNull
  public static DialogApplyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_apply_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyPermissionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and is reported below.
    int id;
    // Lookups go in declaration order. The first miss breaks out, leaves id set to that view, and
    // skips the remaining checks.
    missingId: {
      id = R.id.tvCancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      // The root must be an RLinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown, not the missing-view error.
      return new DialogApplyPermissionBinding((RLinearLayout) rootView, tvCancel, tvConfirm,
          tvMessage, tvTitle, view);
    }
    // For example, with tvCancel and tvConfirm present but tvMessage absent, id is R.id.tvMessage
    // and its package:id/entry name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
