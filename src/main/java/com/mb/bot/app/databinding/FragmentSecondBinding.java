/*
 * Wraps the fragment_second layout, whose root is a LinearLayout and which has no child views with
 * required IDs. inflate builds the tree and bind only checks and casts the root, so the binding
 * exposes nothing but getRoot.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mb.bot.app.R;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSecondBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check bind would yield a binding whose getRoot
    // returns null; with no child lookups, this is the only validation bind does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSecondBinding((LinearLayout) rootView);
  }
}
