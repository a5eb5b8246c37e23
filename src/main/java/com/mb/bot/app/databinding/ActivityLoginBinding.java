/*
 * Binds layout activity_login to typed fields: a ConstraintLayout root and eight required views.
 * inflate creates the tree and passes it to bind, which fetches each id in turn. bind either
 * builds the binding or throws a NullPointerException naming the first id not found. The
 * constructor is private, so every instance comes from bind with all fields non-null.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RCheckBox;

/**
 * Holds the views of layout activity_login: back, one-key login, the three other login methods and
 * the agreement row. tvAgreement's text must contain 《用户服务协议》 and 《隐私政策》, which
 * LoginActivity turns into links.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root passed to bind, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCheckBox cbAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvWXLogin;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull RCheckBox cbAgreement,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAgreement,
      @NonNull TextView tvAccountLogin, @NonNull TextView tvAgreement,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvVerify, @NonNull TextView tvWXLogin) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivBack = ivBack;
    this.llAgreement = llAgreement;
    this.tvAccountLogin = tvAccountLogin;
    this.tvAgreement = tvAgreement;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvVerify = tvVerify;
    this.tvWXLogin = tvWXLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind must receive; attaching follows separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the id of the missing view.
    int id;
    missingId: {
      // cbAgreement is an RCheckBox, so the layout must declare that type or the assignment
      // throws ClassCastException.
      id = R.id.cbAgreement;
      RCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // llAgreement is bound as a LinearLayout, so the layout element must be one or a subclass.
      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tvAccountLogin;
      TextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvPhoneLogin;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tvWXLogin;
      TextView tvWXLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWXLogin == null) {
        break missingId;
      }

      // Fails with ClassCastException unless activity_login's root element is a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbAgreement, ivBack, llAgreement,
          tvAccountLogin, tvAgreement, tvPhoneLogin, tvVerify, tvWXLogin);
    }
    // For example, with tvVerify absent, every earlier lookup passes, id is R.id.tvVerify, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
