/*
 * Binds layout activity_logout, whose LinearLayout root holds three required views. inflate builds
 * the tree and hands it to bind. bind looks up scrollView, tvConfirm and tvMessage in that order
 * and throws a NullPointerException naming the first one missing, so a returned binding has all
 * three set.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RTextView;

/**
 * Binding for activity_logout: the account-deletion notice in a ScrollView and the confirm button.
 */
public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; bind is the only caller, after all three lookups have succeeded.
   */
  private ActivityLogoutBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull RTextView tvConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is what bind receives; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      // tvConfirm is typed as RTextView; another view class under this id throws
      // ClassCastException here rather than being reported missing.
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout as the layout's top element.
      return new ActivityLogoutBinding((LinearLayout) rootView, scrollView, tvConfirm, tvMessage);
    }
    // id is whichever lookup broke out; for example, R.id.tvConfirm when scrollView exists but
    // tvConfirm does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
