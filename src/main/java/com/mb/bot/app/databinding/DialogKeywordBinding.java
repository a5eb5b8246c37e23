/*
 * Gives typed access to the views of the dialog_keyword layout: an EditText, two RTextViews and
 * two plain TextViews under an RLinearLayout root. The inflate overloads always end in bind, which
 * looks up the five children in a fixed order and builds an instance only when every one is found.
 * Any absent child makes bind throw with that child's resource name, so a returned binding never
 * holds a null field.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogKeywordBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot; it is the view bind received.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvNum;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private DialogKeywordBinding(@NonNull RLinearLayout rootView, @NonNull EditText edContent,
      @NonNull RTextView tvCancel, @NonNull RTextView tvConfirm, @NonNull TextView tvExplain,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvExplain = tvExplain;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ width and height are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching LayoutParams without
    // attaching it; attaching happens only through the addView below, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeywordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // A null lookup leaves id set to that view's resource id and jumps to the throw. With both
    // tvConfirm and tvNum absent, tvConfirm is reported because it is checked first.
    missingId: {
      id = R.id.edContent;
      // A child with this id that is not an EditText fails here with ClassCastException rather
      // than reaching the null check.
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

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

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Casting the root last means a wrong root class surfaces as ClassCastException only once
      // all five children are found.
      return new DialogKeywordBinding((RLinearLayout) rootView, edContent, tvCancel, tvConfirm,
          tvExplain, tvNum);
    }
    // The reported name is the full package:type/entry form, for example one ending in
    // id/tvExplain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
