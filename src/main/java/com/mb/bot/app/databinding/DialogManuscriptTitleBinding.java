/*
 * Gives typed access to the views of the dialog_manuscript_title layout: an EditText, an
 * ImageView, two RTextViews and a TextView under an RLinearLayout root. The inflate overloads
 * always finish in bind. bind checks the five children in a fixed order and returns an instance
 * only when all are present; otherwise it throws with the first missing view's resource name, so
 * no field of a returned binding is null.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogManuscriptTitleBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view bind received.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final ImageView imageManuscriptClean;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances exist only once bind has resolved every child.
   */
  private DialogManuscriptTitleBinding(@NonNull RLinearLayout rootView,
      @NonNull EditText edTitle, @NonNull ImageView imageManuscriptClean,
      @NonNull RTextView tvCancel, @NonNull RTextView tvConfirm, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.imageManuscriptClean = imageManuscriptClean;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManuscriptTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until a
    // container gives it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManuscriptTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies LayoutParams; the explicit addView
    // below attaches, and it fails with a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_manuscript_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManuscriptTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id holding that view's resource id. For example, when
    // imageManuscriptClean is absent, edTitle has already been found and imageManuscriptClean is
    // the one named, even if later views are also missing.
    missingId: {
      id = R.id.edTitle;
      // A view with this id that is not an EditText throws ClassCastException here, before the
      // null check.
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.imageManuscriptClean;
      ImageView imageManuscriptClean = ViewBindings.findChildViewById(rootView, id);
      if (imageManuscriptClean == null) {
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

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds; a root of another class throws
      // ClassCastException at this point.
      return new DialogManuscriptTitleBinding((RLinearLayout) rootView, edTitle,
          imageManuscriptClean, tvCancel, tvConfirm, tvNum);
    }
    // Produces the full package:type/entry name, for example one ending in id/tvNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
