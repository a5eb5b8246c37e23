/*
 * Wraps the dialog_search_select_sort layout, whose RLinearLayout root holds two RTextView
 * children, textSortNormal and textSortUse. inflate creates the tree and passes it to bind, which
 * finds both children and only then builds the binding, so both fields are always non-null.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogSearchSelectSortBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView textSortNormal;

  @NonNull
  public final RTextView textSortUse;

  private DialogSearchSelectSortBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView textSortNormal, @NonNull RTextView textSortUse) {
    this.rootView = rootView;
    this.textSortNormal = textSortNormal;
    this.textSortUse = textSortUse;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSelectSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and its placement is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSelectSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_select_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSelectSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // textSortNormal is looked up first, so if both are missing the exception names textSortNormal
    // because the block is left at the first failure.
    missingId: {
      id = R.id.textSortNormal;
      RTextView textSortNormal = ViewBindings.findChildViewById(rootView, id);
      if (textSortNormal == null) {
        break missingId;
      }

      id = R.id.textSortUse;
      RTextView textSortUse = ViewBindings.findChildViewById(rootView, id);
      if (textSortUse == null) {
        break missingId;
      }

      return new DialogSearchSelectSortBinding((RLinearLayout) rootView, textSortNormal,
          textSortUse);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
