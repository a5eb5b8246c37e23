/*
 * Binds the dialog_doc_share layout, whose root is an RConstraintLayout. bind finds nine required
 * children by id: images, a copy row, a switch, four text views and a plain View. Each is stored
 * in a final field, so callers reach them without repeated lookups. Both inflate overloads always
 * end in bind. A missing child stops construction with a NullPointerException that names the
 * child's resource id.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogDocShareBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final Switch switchShare;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  /**
   * This field is declared only as View, so the binding gives no guarantee about the widget class
   * behind this id.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is reached only from bind, once all nine references are known to be non-null.
   */
  private DialogDocShareBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageClose, @NonNull LinearLayout llCopy, @NonNull Switch switchShare,
      @NonNull TextView textName, @NonNull TextView textTime, @NonNull TextView textTitle,
      @NonNull TextView textType, @NonNull View view) {
    this.rootView = rootView;
    this.image = image;
    this.imageClose = imageClose;
    this.llCopy = llCopy;
    this.switchShare = switchShare;
    this.textName = textName;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textType = textType;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocShareBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the new tree detached. The caller must place getRoot() somewhere, for
    // example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that root is the layout's own top view. It is added to
    // parent by hand only when attachToParent asks for it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_doc_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order. If both llCopy and textTime are missing, only llCopy
      // is reported, because the first failed check ends the block.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.llCopy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.switchShare;
      // findChildViewById is generic, so assigning its result to Switch inserts a cast. A view of
      // another class under this id throws ClassCastException rather than yielding null.
      Switch switchShare = ViewBindings.findChildViewById(rootView, id);
      if (switchShare == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as View, this lookup accepts any widget class. Only the id's absence fails it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not an
      // RConstraintLayout throws ClassCastException at this point.
      return new DialogDocShareBinding((RConstraintLayout) rootView, image, imageClose, llCopy,
          switchShare, textName, textTime, textTitle, textType, view);
    }
    // id holds whichever lookup failed last, which is the first missing child. getResourceName
    // turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
