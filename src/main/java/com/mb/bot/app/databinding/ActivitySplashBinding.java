/*
 * Binds the single textSecond view of the activity_splash layout, failing with an exception that
 * names the id if the view is absent.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView textSecond;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView textSecond) {
    this.rootView = rootView;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens only through addView when the flag is true, so parent must then be
   * non-null.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With one view there is no labelled block; the id is checked and reported directly.
    RTextView textSecond = ViewBindings.findChildViewById(rootView, R.id.textSecond);
    if (textSecond == null) {
      // getResourceName gives the resource name of textSecond so the message says which view is
      // missing.
      String missingId =
          rootView.getResources().getResourceName(R.id.textSecond);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
    // otherwise.
    return new ActivitySplashBinding((ConstraintLayout) rootView, textSecond);
  }
}
