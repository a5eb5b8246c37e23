/*
 * Resolves the ten named child views of the dialog_password layout, an RConstraintLayout tree,
 * into final public fields so callers never search the tree themselves. inflate builds the tree
 * and hands it to bind, and bind may also wrap a tree inflated elsewhere. All lookups happen in
 * bind before the private constructor runs, so a binding only exists when every view is present.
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
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class DialogPasswordBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RCheckBox cbReVisible;

  @NonNull
  public final RCheckBox cbVisible;

  @NonNull
  public final REditText etCode;

  @NonNull
  public final REditText etPassword;

  @NonNull
  public final REditText etRePassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final RTextView tvGainCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so code wanting a specific widget type must cast it.
   */
  @NonNull
  public final View view;

  private DialogPasswordBinding(@NonNull RConstraintLayout rootView,
      @NonNull RCheckBox cbReVisible, @NonNull RCheckBox cbVisible, @NonNull REditText etCode,
      @NonNull REditText etPassword, @NonNull REditText etRePassword, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull RTextView tvGainCode, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.cbReVisible = cbReVisible;
    this.cbVisible = cbVisible;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etRePassword = etRePassword;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGainCode = tvGainCode;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned View as the layout's own root, parent, when given,
    // only supplies layout params, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id it is about to look up into id before searching, so a break leaves
    // id pointing at the first missing view; lookups run in the order the fields are declared and
    // stop at the first miss.
    missingId: {
      id = R.id.cbReVisible;
      // findChildViewById is generic, so if the view with this id is not an RCheckBox the
      // assignment throws ClassCastException rather than yielding null.
      RCheckBox cbReVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbReVisible == null) {
        break missingId;
      }

      id = R.id.cbVisible;
      RCheckBox cbVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbVisible == null) {
        break missingId;
      }

      id = R.id.etCode;
      REditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      REditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etRePassword;
      REditText etRePassword = ViewBindings.findChildViewById(rootView, id);
      if (etRePassword == null) {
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

      id = R.id.tvGainCode;
      RTextView tvGainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGainCode == null) {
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

      // All ten lookups succeeded by this point; the cast requires the layout root to be an
      // RConstraintLayout.
      return new DialogPasswordBinding((RConstraintLayout) rootView, cbReVisible, cbVisible, etCode,
          etPassword, etRePassword, tvCancel, tvConfirm, tvGainCode, tvTitle, view);
    }
    // Turns the numeric id into its resource name for the message, so a missing etCode gives text
    // ending in id/etCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
