/*
 * Gives typed access to the views of the dialog_guide_two_step layout. The inflate overloads
 * inflate the layout and hand its root to bind, and bind can also be called on a view that was
 * inflated elsewhere. bind looks up ten child views, including a textCancel that the one-step
 * dialog lacks, and returns an instance only when all of them are present. Otherwise it throws
 * with the resource name of the first absent view. The root must be an RConstraintLayout.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogGuideTwoStepBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RImageView imageTop;

  @NonNull
  public final RLinearLayout llPay;

  @NonNull
  public final RTextView textAliPay;

  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final RTextView textExplain;

  @NonNull
  public final RTextView textRegister;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RTextView textWechat;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private DialogGuideTwoStepBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull RImageView imageTop, @NonNull RLinearLayout llPay,
      @NonNull RTextView textAliPay, @NonNull RTextView textCancel, @NonNull TextView textContent,
      @NonNull RTextView textExplain, @NonNull RTextView textRegister, @NonNull TextView textTitle,
      @NonNull RTextView textWechat) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageTop = imageTop;
    this.llPay = llPay;
    this.textAliPay = textAliPay;
    this.textCancel = textCancel;
    this.textContent = textContent;
    this.textExplain = textExplain;
    this.textRegister = textRegister;
    this.textTitle = textTitle;
    this.textWechat = textWechat;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideTwoStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are ignored
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideTwoStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams are applied; attaching is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guide_two_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTwoStepBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Each null result jumps past the return to the throw, and id still holds the failed lookup's
    // resource id at that point. For example, if textCancel is missing, the check order means
    // imageClose through textAliPay have already been found and the message names textCancel.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageTop;
      RImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.llPay;
      RLinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.textAliPay;
      // A view that carries this id but is not an RTextView fails here with ClassCastException,
      // not with the missing-view message.
      RTextView textAliPay = ViewBindings.findChildViewById(rootView, id);
      if (textAliPay == null) {
        break missingId;
      }

      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textExplain;
      RTextView textExplain = ViewBindings.findChildViewById(rootView, id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.textRegister;
      RTextView textRegister = ViewBindings.findChildViewById(rootView, id);
      if (textRegister == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textWechat;
      RTextView textWechat = ViewBindings.findChildViewById(rootView, id);
      if (textWechat == null) {
        break missingId;
      }

      // The root cast runs last, after every child is found; a differently typed root throws
      // ClassCastException here.
      return new DialogGuideTwoStepBinding((RConstraintLayout) rootView, imageClose, imageTop,
          llPay, textAliPay, textCancel, textContent, textExplain, textRegister, textTitle,
          textWechat);
    }
    // Produces a name such as the app package followed by id/textCancel, taken from the resource
    // table for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
