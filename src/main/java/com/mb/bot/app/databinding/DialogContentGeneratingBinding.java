/*
 * Gives typed access to the dialog_content_generating layout: a container, a progress bar, a
 * message text and two plain views under a ConstraintLayout root. The inflate overloads create the
 * layout and delegate to bind. bind looks up five ids in a fixed order. It returns a binding with
 * all of them set, or throws a NullPointerException with the first missing id.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogContentGeneratingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RLinearLayout ll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMessage;

  /**
   * viewOne and viewTwo are typed as plain View, so any widget with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private; every instance is built by bind from views it has already checked against null.
   */
  private DialogContentGeneratingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout ll, @NonNull ProgressBar progress, @NonNull TextView tvMessage,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.ll = ll;
    this.progress = progress;
    this.tvMessage = tvMessage;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and its layout attributes are not
   * turned into layout params.
   */
  @NonNull
  public static DialogContentGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; addView does so only when attachToParent is true, so
   * parent must be non-null in that case or a NullPointerException is thrown.
   */
  @NonNull
  public static DialogContentGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content_generating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentGeneratingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and is reported below.
    int id;
    // Checks stop at the first miss: if ll is absent, progress and the later ids are never looked
    // up, and ll is what gets reported.
    missingId: {
      id = R.id.ll;
      RLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // This layout's root is cast to ConstraintLayout; a different root type fails here with a
      // ClassCastException.
      return new DialogContentGeneratingBinding((ConstraintLayout) rootView, ll, progress,
          tvMessage, viewOne, viewTwo);
    }
    // id is the id whose lookup returned null. For example, a missing viewTwo after four
    // successful lookups yields package:id/viewTwo in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
