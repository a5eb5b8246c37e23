/*
 * Binds the dialog_doc_operate layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up the four required children by id and returns a binding that holds
 * them, or throws an exception naming the first id it could not find. The root must be an
 * RLinearLayout. Apart from these references, which the constructor sets once, the instance keeps
 * no state.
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

public final class DialogDocOperateBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textShare;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * returned a non-null view.
   */
  private DialogDocOperateBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView textCancel, @NonNull TextView textDelete, @NonNull TextView textEdit,
      @NonNull TextView textShare) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the layout params declared on the layout's root
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root itself. Attaching
    // inside inflate would return the parent instead, which bind cannot use. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_doc_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocOperateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textDelete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textEdit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.textShare;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root of any other type fails here
      // with ClassCastException.
      return new DialogDocOperateBinding((RLinearLayout) rootView, textCancel, textDelete, textEdit,
          textShare);
    }
    // For example, if textDelete is absent, id still holds R.id.textDelete, and the message ends
    // with that resource's name, of the form package:id/textDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
