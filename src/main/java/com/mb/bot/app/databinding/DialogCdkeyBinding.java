/*
 * Gives typed access to the dialog_cdkey layout, which has an RConstraintLayout root holding an
 * image toggle, a text field, a title, two text actions and a plain view. Callers either inflate
 * the layout through the two inflate overloads or bind a view they already have. bind checks six
 * ids in order and returns a fully filled binding, or throws with the resource name of the first
 * id it could not find.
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

public final class DialogCdkeyBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Bound as an ImageView, so the view with this id must be an ImageView or a subclass.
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

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after each of the six lookups has returned a non-null view.
   */
  private DialogCdkeyBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView cbReVisible,
      @NonNull REditText etName, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View view) {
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

  /**
   * Equivalent to the three-argument overload with a null parent and false, so the caller gets a
   * detached root.
   */
  @NonNull
  public static DialogCdkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView only when attachToParent is true, which
   * requires a non-null parent. The parent is still given to the inflater so the root gets layout
   * params.
   */
  @NonNull
  public static DialogCdkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cdkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCdkeyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.cbReVisible;
      ImageView cbReVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbReVisible == null) {
        break missingId;
      }

      id = R.id.etName;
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

      // The cast is to RConstraintLayout, so the root element of dialog_cdkey must be that type;
      // anything else throws a ClassCastException.
      return new DialogCdkeyBinding((RConstraintLayout) rootView, cbReVisible, etName, tvCancel,
          tvConfirm, tvTitle, view);
    }
    // The name comes from the id of the failed lookup. For example, if cbReVisible and etName
    // exist but tvCancel does not, the message names tvCancel as package:id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
