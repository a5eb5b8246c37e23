/*
 * Binds the item_file layout, a ConstraintLayout root, to typed fields for two ImageViews and
 * three TextViews. inflate creates the view tree and passes it to bind, which checks all five
 * children in field order and either builds the binding or throws with the first missing ID. The
 * constructor only stores references, so bind is the one place that decides whether a layout is
 * complete.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textType;

  /**
   * Called only by bind once every view is known to exist. The three TextView parameters sit next
   * to each other, so swapping them would compile but show name, time and type in the wrong
   * places.
   */
  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageMore, @NonNull TextView textName, @NonNull TextView textTime,
      @NonNull TextView textType) {
    this.rootView = rootView;
    this.image = image;
    this.imageMore = imageMore;
    this.textName = textName;
    this.textTime = textTime;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the root view is returned and can be passed to bind
    // regardless of whether it is attached.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the five required IDs under rootView: image, imageMore, textName, textTime, textType.
   * For example, a layout lacking textTime passes the first three lookups, breaks on the fourth
   * with id set to R.id.textTime, and never searches for textType.
   */
  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the code after it can report which ID was missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageMore;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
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

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a ConstraintLayout or
      // the cast throws.
      return new ItemFileBinding((ConstraintLayout) rootView, image, imageMore, textName, textTime,
          textType);
    }
    // Builds a message naming the missing view's resource entry, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
