/*
 * Binds the activity_password_login layout: a ConstraintLayout root holding a checkbox, two edit
 * fields, a back image, a login text view, a message text view and a title image. inflate creates
 * the view tree and hands it to bind, which finds each child by ID in a fixed order. The result is
 * returned only if all seven children exist; otherwise bind throws NullPointerException with the
 * resource name of the first missing one.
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
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCheckBox cbIsShow;

  @NonNull
  public final REditText etUserPassword;

  @NonNull
  public final REditText etUserPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RTextView tvLogin;

  @NonNull
  public final TextView tvMessage;

  /**
   * Held as an ImageView despite the tv prefix. The view with ID tvTitle in this layout must be an
   * ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvTitle;

  private ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCheckBox cbIsShow, @NonNull REditText etUserPassword,
      @NonNull REditText etUserPhone, @NonNull ImageView ivBack, @NonNull RTextView tvLogin,
      @NonNull TextView tvMessage, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.cbIsShow = cbIsShow;
    this.etUserPassword = etUserPassword;
    this.etUserPhone = etUserPhone;
    this.ivBack = ivBack;
    this.tvLogin = tvLogin;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. Attaching happens through addView only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup: each null check breaks out,
    // leaving id set to the ID just searched for.
    missingId: {
      id = R.id.cbIsShow;
      RCheckBox cbIsShow = ViewBindings.findChildViewById(rootView, id);
      if (cbIsShow == null) {
        break missingId;
      }

      id = R.id.etUserPassword;
      REditText etUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (etUserPassword == null) {
        break missingId;
      }

      id = R.id.etUserPhone;
      REditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      RTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. rootView is cast to
      // ConstraintLayout, which throws ClassCastException if the root has another type.
      return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, cbIsShow,
          etUserPassword, etUserPhone, ivBack, tvLogin, tvMessage, tvTitle);
    }
    // For example, a missing tvMessage makes id equal R.id.tvMessage, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
