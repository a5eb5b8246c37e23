/*
 * Binds the dialog_filtrate layout, an RLinearLayout holding two TagFlowLayout groups with their
 * container rows and titles, a close image, and confirm and reset buttons. bind resolves the nine
 * children in a fixed sequence and returns them in one object. If any child is absent, it throws a
 * NullPointerException naming the first such id. Both inflate overloads go through bind, so the
 * fields are non-null whenever a binding exists.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogFiltrateBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayoutOne;

  @NonNull
  public final TagFlowLayout flowLayoutTwo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClassifyOne;

  @NonNull
  public final LinearLayout llClassifyTwo;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final RTextView tvReset;

  @NonNull
  public final TextView tvTwoTitle;

  /**
   * The constructor is private and is called only from bind with every reference already checked
   * as non-null.
   */
  private DialogFiltrateBinding(@NonNull RLinearLayout rootView,
      @NonNull TagFlowLayout flowLayoutOne, @NonNull TagFlowLayout flowLayoutTwo,
      @NonNull ImageView ivClose, @NonNull LinearLayout llClassifyOne,
      @NonNull LinearLayout llClassifyTwo, @NonNull RTextView tvConfirm,
      @NonNull TextView tvOneTitle, @NonNull RTextView tvReset, @NonNull TextView tvTwoTitle) {
    this.rootView = rootView;
    this.flowLayoutOne = flowLayoutOne;
    this.flowLayoutTwo = flowLayoutTwo;
    this.ivClose = ivClose;
    this.llClassifyOne = llClassifyOne;
    this.llClassifyTwo = llClassifyTwo;
    this.tvConfirm = tvConfirm;
    this.tvOneTitle = tvOneTitle;
    this.tvReset = tvReset;
    this.tvTwoTitle = tvTwoTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent, so nothing is attached and XML root layout params are
    // not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so root is the layout's own top view, which bind
    // requires. A true attachToParent then adds it to parent, and that parent must not be null.
    View root = inflater.inflate(R.layout.dialog_filtrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltrateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each assignment casts the generic lookup result to the declared type. A view under
      // flowLayoutOne that is not a TagFlowLayout throws ClassCastException, while a missing one
      // breaks out to the error path.
      id = R.id.flowLayoutOne;
      TagFlowLayout flowLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutOne == null) {
        break missingId;
      }

      id = R.id.flowLayoutTwo;
      TagFlowLayout flowLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutTwo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The two LinearLayout rows are looked up separately from the flow layouts they presumably
      // wrap. Nothing here checks how they are nested, only that each id exists somewhere beneath
      // rootView.
      id = R.id.llClassifyOne;
      LinearLayout llClassifyOne = ViewBindings.findChildViewById(rootView, id);
      if (llClassifyOne == null) {
        break missingId;
      }

      id = R.id.llClassifyTwo;
      LinearLayout llClassifyTwo = ViewBindings.findChildViewById(rootView, id);
      if (llClassifyTwo == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvOneTitle;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // tvReset, like tvConfirm, is typed RTextView, so a plain TextView under this id fails the
      // cast.
      id = R.id.tvReset;
      RTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTwoTitle;
      TextView tvTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTitle == null) {
        break missingId;
      }

      // All nine lookups must succeed to reach this return. The final root cast fails if the root
      // is not an RLinearLayout.
      return new DialogFiltrateBinding((RLinearLayout) rootView, flowLayoutOne, flowLayoutTwo,
          ivClose, llClassifyOne, llClassifyTwo, tvConfirm, tvOneTitle, tvReset, tvTwoTitle);
    }
    // With flowLayoutTwo missing but flowLayoutOne present, id holds R.id.flowLayoutTwo, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
