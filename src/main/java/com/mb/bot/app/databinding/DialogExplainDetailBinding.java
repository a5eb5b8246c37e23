/*
 * Binds the dialog_explain_detail layout, an RLinearLayout, to a close image, eight text views and
 * an RTextView. inflate builds the tree and hands its root to bind. bind checks the ten ids one
 * after another and keeps the found views as final public fields. A single missing id aborts the
 * whole bind with a NullPointerException naming it, so a partially filled binding is never
 * returned.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogExplainDetailBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textAIJD;

  @NonNull
  public final TextView textAIRS;

  @NonNull
  public final TextView textAISC;

  @NonNull
  public final TextView textAIXX;

  @NonNull
  public final TextView textGWFW;

  @NonNull
  public final TextView textGWMB;

  @NonNull
  public final RTextView textSure;

  @NonNull
  public final TextView textXBFW;

  @NonNull
  public final TextView textZTXX;

  /**
   * The constructor takes ten children plus the root in the same order bind looks them up. It is
   * private, so bind is the only caller.
   */
  private DialogExplainDetailBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextView textAIJD, @NonNull TextView textAIRS,
      @NonNull TextView textAISC, @NonNull TextView textAIXX, @NonNull TextView textGWFW,
      @NonNull TextView textGWMB, @NonNull RTextView textSure, @NonNull TextView textXBFW,
      @NonNull TextView textZTXX) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textAIJD = textAIJD;
    this.textAIRS = textAIRS;
    this.textAISC = textAISC;
    this.textAIXX = textAIXX;
    this.textGWFW = textGWFW;
    this.textGWMB = textGWMB;
    this.textSure = textSure;
    this.textXBFW = textXBFW;
    this.textZTXX = textZTXX;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExplainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and attachToParent false. The caller receives a
    // detached tree to attach or show itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExplainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's top view. When attachToParent is true,
    // parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.dialog_explain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExplainDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If imageClose and textZTXX were
      // both absent, only imageClose appears in the exception.
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textAIJD;
      TextView textAIJD = ViewBindings.findChildViewById(rootView, id);
      if (textAIJD == null) {
        break missingId;
      }

      id = R.id.textAIRS;
      TextView textAIRS = ViewBindings.findChildViewById(rootView, id);
      if (textAIRS == null) {
        break missingId;
      }

      id = R.id.textAISC;
      TextView textAISC = ViewBindings.findChildViewById(rootView, id);
      if (textAISC == null) {
        break missingId;
      }

      id = R.id.textAIXX;
      TextView textAIXX = ViewBindings.findChildViewById(rootView, id);
      if (textAIXX == null) {
        break missingId;
      }

      id = R.id.textGWFW;
      TextView textGWFW = ViewBindings.findChildViewById(rootView, id);
      if (textGWFW == null) {
        break missingId;
      }

      id = R.id.textGWMB;
      TextView textGWMB = ViewBindings.findChildViewById(rootView, id);
      if (textGWMB == null) {
        break missingId;
      }

      id = R.id.textSure;
      // textSure must be an RTextView. The other text fields accept any TextView, and a view of
      // the wrong class under an id throws ClassCastException at its assignment.
      RTextView textSure = ViewBindings.findChildViewById(rootView, id);
      if (textSure == null) {
        break missingId;
      }

      id = R.id.textXBFW;
      TextView textXBFW = ViewBindings.findChildViewById(rootView, id);
      if (textXBFW == null) {
        break missingId;
      }

      id = R.id.textZTXX;
      TextView textZTXX = ViewBindings.findChildViewById(rootView, id);
      if (textZTXX == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned views. The root is then cast, and
      // the cast fails if the root is not an RLinearLayout.
      return new DialogExplainDetailBinding((RLinearLayout) rootView, imageClose, textAIJD,
          textAIRS, textAISC, textAIXX, textGWFW, textGWMB, textSure, textXBFW, textZTXX);
    }
    // id keeps the value from the failed check, so, for example, a missing textGWMB yields a
    // message ending in its resource name, id/textGWMB.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
