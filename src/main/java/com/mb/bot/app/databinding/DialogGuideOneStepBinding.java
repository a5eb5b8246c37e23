/*
 * Gives typed access to the views of the dialog_guide_one_step layout, so callers need no id
 * lookups of their own. Control always ends in bind: the inflate overloads build the view tree and
 * pass its root there, and callers holding an already inflated view can call bind directly. bind
 * resolves nine child views and either builds an instance with every field set or throws, naming
 * the first view it could not find. The layout root must be an RConstraintLayout.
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

public final class DialogGuideOneStepBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RImageView imageTop;

  @NonNull
  public final RLinearLayout llPay;

  @NonNull
  public final RTextView texAliPay;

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
   * Private, so an instance exists only after bind has found every child view.
   */
  private DialogGuideOneStepBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull RImageView imageTop, @NonNull RLinearLayout llPay,
      @NonNull RTextView texAliPay, @NonNull TextView textContent, @NonNull RTextView textExplain,
      @NonNull RTextView textRegister, @NonNull TextView textTitle, @NonNull RTextView textWechat) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageTop = imageTop;
    this.llPay = llPay;
    this.texAliPay = texAliPay;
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
  public static DialogGuideOneStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not turned into LayoutParams, so a
    // caller that later adds the view elsewhere supplies its own sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideOneStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and the explicit
    // addView below does the attaching; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_guide_one_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideOneStepBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw after it, so only a full set of
    // views reaches the return. Lookups run in the order written, so if imageClose and textWechat
    // are both absent the message names imageClose.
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

      id = R.id.texAliPay;
      // The field keeps the spelling texAliPay, while the lookup uses R.id.texAliPay; both must
      // match the layout's id.
      RTextView texAliPay = ViewBindings.findChildViewById(rootView, id);
      if (texAliPay == null) {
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

      // The cast happens only after all nine lookups succeed; a root of any other class then fails
      // with ClassCastException instead of the missing-view message.
      return new DialogGuideOneStepBinding((RConstraintLayout) rootView, imageClose, imageTop,
          llPay, texAliPay, textContent, textExplain, textRegister, textTitle, textWechat);
    }
    // getResourceName returns the full package:type/entry form, so a missing textContent produces
    // a message ending in id/textContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
