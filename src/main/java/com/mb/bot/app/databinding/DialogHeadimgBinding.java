/*
 * Gives typed access to the three text views of the dialog_headimg layout under an RLinearLayout
 * root. The inflate overloads inflate the layout and always finish in bind, which either finds
 * textAlbum, textCancel and textPhotograph or throws, naming the first one that is absent.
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

public final class DialogHeadimgBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView textPhotograph;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private DialogHeadimgBinding(@NonNull RLinearLayout rootView, @NonNull TextView textAlbum,
      @NonNull RTextView textCancel, @NonNull TextView textPhotograph) {
    this.rootView = rootView;
    this.textAlbum = textAlbum;
    this.textCancel = textCancel;
    this.textPhotograph = textPhotograph;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes LayoutParams; the addView below
    // attaches, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_headimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadimgBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Checks run in the order textAlbum, textCancel, textPhotograph, and the first null one ends
    // the block, so only that view is reported.
    missingId: {
      id = R.id.textAlbum;
      TextView textAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textAlbum == null) {
        break missingId;
      }

      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textPhotograph;
      TextView textPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (textPhotograph == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not an RLinearLayout
      // throws ClassCastException.
      return new DialogHeadimgBinding((RLinearLayout) rootView, textAlbum, textCancel,
          textPhotograph);
    }
    // The message carries the full resource name, for example one ending in id/textPhotograph when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
