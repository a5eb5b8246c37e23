/*
 * Ties layout activity_bind_phone to typed fields: the ConstraintLayout root plus five required
 * views. inflate builds the tree and hands it to bind. bind looks each id up in turn and either
 * returns the binding or throws a NullPointerException naming the first absent id, so a returned
 * binding never has a null field.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of layout activity_bind_phone: phone and SMS-code fields, the code button and
 * the bind button, whose gradient is set through its RWidget helper.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final REditText phoneEtCode;

  @NonNull
  public final REditText phoneEtTel;

  @NonNull
  public final RTextView phoneTvCode;

  @NonNull
  public final RTextView phoneTvLogin;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull REditText phoneEtCode, @NonNull REditText phoneEtTel, @NonNull RTextView phoneTvCode,
      @NonNull RTextView phoneTvLogin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.phoneEtCode = phoneEtCode;
    this.phoneEtTel = phoneEtTel;
    this.phoneTvCode = phoneTvCode;
    this.phoneTvLogin = phoneTvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so attaching while parent is null fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Set before every lookup, id is what the error below reports.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.phoneEtCode;
      // Typed as REditText here: the found view must be that class, or the assignment throws
      // ClassCastException rather than reporting a missing id.
      REditText phoneEtCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtCode == null) {
        break missingId;
      }

      id = R.id.phoneEtTel;
      REditText phoneEtTel = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtTel == null) {
        break missingId;
      }

      id = R.id.phoneTvCode;
      RTextView phoneTvCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneTvCode == null) {
        break missingId;
      }

      // phoneTvLogin must be an RTextView: BindPhoneActivity sets its background through
      // helper.
      id = R.id.phoneTvLogin;
      RTextView phoneTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneTvLogin == null) {
        break missingId;
      }

      // The root cast needs activity_bind_phone's top element to be a ConstraintLayout.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, ivBack, phoneEtCode,
          phoneEtTel, phoneTvCode, phoneTvLogin);
    }
    // Reached only through a break, with id naming the first lookup that returned null; for
    // example, phoneEtCode when ivBack exists but phoneEtCode does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
