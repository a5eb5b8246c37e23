/*
 * Binds the activity_phone_login layout, a ConstraintLayout holding two edit fields, a back image,
 * two clickable text views, a message text view and a title image. inflate builds the tree without
 * attaching it by default and hands it to bind. bind looks up all seven children by ID and either
 * constructs the binding or throws NullPointerException naming the first ID not found.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final REditText etUserCode;

  @NonNull
  public final REditText etUserPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RTextView tvGainCode;

  @NonNull
  public final RTextView tvLogin;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed as ImageView even though the name starts with tv. bind therefore needs an ImageView
   * under this ID.
   */
  @NonNull
  public final ImageView tvTitle;

  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull REditText etUserCode, @NonNull REditText etUserPhone, @NonNull ImageView ivBack,
      @NonNull RTextView tvGainCode, @NonNull RTextView tvLogin, @NonNull TextView tvMessage,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.etUserCode = etUserCode;
    this.etUserPhone = etUserPhone;
    this.ivBack = ivBack;
    this.tvGainCode = tvGainCode;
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
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent contributes only layout params. addView attaches the
    // view when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id still set to the ID just tried. Because of the fixed
    // order, a missing etUserCode is reported even if later views are also absent.
    missingId: {
      id = R.id.etUserCode;
      REditText etUserCode = ViewBindings.findChildViewById(rootView, id);
      if (etUserCode == null) {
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

      id = R.id.tvGainCode;
      RTextView tvGainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGainCode == null) {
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

      // Reached only after seven successful lookups. rootView must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, etUserCode, etUserPhone,
          ivBack, tvGainCode, tvLogin, tvMessage, tvTitle);
    }
    // Converts the remembered ID into its resource name, e.g. for R.id.tvGainCode, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
