/*
 * Gives typed access to the dialog_agreement_privacy layout, whose root is an RLinearLayout. The
 * layout holds an agreement text, a plain view and cancel and confirm labels. inflate creates the
 * layout and hands the root to bind. bind returns a binding with every field set or throws with
 * the resource name of the first id it cannot find.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogAgreementPrivacyBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView phoneTvAgreement;

  /**
   * Typed as a plain View, so the lookup succeeds for any view type that carries this id.
   */
  @NonNull
  public final View phoneView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; instances come only from bind, after all four lookups have succeeded.
   */
  private DialogAgreementPrivacyBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView phoneTvAgreement, @NonNull View phoneView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.phoneTvAgreement = phoneTvAgreement;
    this.phoneView = phoneView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added by hand when attachToParent is true. In that
   * case parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementPrivacyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.phoneTvAgreement;
      TextView phoneTvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (phoneTvAgreement == null) {
        break missingId;
      }

      id = R.id.phoneView;
      View phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to RLinearLayout, not ConstraintLayout, so the layout's root element must
      // be of that type or a ClassCastException is thrown.
      return new DialogAgreementPrivacyBinding((RLinearLayout) rootView, phoneTvAgreement,
          phoneView, tvCancel, tvConfirm);
    }
    // The message uses the id of the first failed lookup. For example, a missing tvCancel gives
    // package:id/tvCancel, even if tvConfirm is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
