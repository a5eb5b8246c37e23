/*
 * Binds the views of the activity_set layout to typed fields. The inflate methods build the tree
 * and pass its root to bind, and bind checks eight child views in a fixed order before building
 * the holder. The root must be an RConstraintLayout, and a missing view ends bind with an
 * exception naming its id instead of a binding.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Each field is final and set once, so a binding stays tied to the tree it was made from.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RLinearLayout llAboutUs;

  @NonNull
  public final RLinearLayout setLlAgreement;

  @NonNull
  public final RLinearLayout setLlAll;

  @NonNull
  public final RLinearLayout setLlLogout;

  @NonNull
  public final RLinearLayout setLlPrivacy;

  @NonNull
  public final RLinearLayout setLlRenew;

  @NonNull
  public final RTextView setTvQuit;

  @NonNull
  public final TextView setTvVersion;

  /**
   * Private, so only bind creates instances, after confirming every argument is non-null.
   */
  private ActivitySetBinding(@NonNull RConstraintLayout rootView,
      @NonNull RLinearLayout llAboutUs, @NonNull RLinearLayout setLlAgreement,
      @NonNull RLinearLayout setLlAll, @NonNull RLinearLayout setLlLogout,
      @NonNull RLinearLayout setLlPrivacy, @NonNull RLinearLayout setLlRenew,
      @NonNull RTextView setTvQuit, @NonNull TextView setTvVersion) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.setLlAgreement = setLlAgreement;
    this.setLlAll = setLlAll;
    this.setLlLogout = setLlLogout;
    this.setLlPrivacy = setLlPrivacy;
    this.setLlRenew = setLlRenew;
    this.setTvQuit = setTvQuit;
    this.setTvVersion = setTvVersion;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachment is done only by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id whose view is absent is the one reported; once a view is missing, the views after
   * it are not looked up.
   */
  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the break report the right view. If llAboutUs
      // and setLlAgreement are found but setLlAll is not, id holds R.id.setLlAll at the throw.
      id = R.id.llAboutUs;
      RLinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.setLlAgreement;
      RLinearLayout setLlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (setLlAgreement == null) {
        break missingId;
      }

      id = R.id.setLlAll;
      RLinearLayout setLlAll = ViewBindings.findChildViewById(rootView, id);
      if (setLlAll == null) {
        break missingId;
      }

      id = R.id.setLlLogout;
      RLinearLayout setLlLogout = ViewBindings.findChildViewById(rootView, id);
      if (setLlLogout == null) {
        break missingId;
      }

      id = R.id.setLlPrivacy;
      RLinearLayout setLlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (setLlPrivacy == null) {
        break missingId;
      }

      id = R.id.setLlRenew;
      RLinearLayout setLlRenew = ViewBindings.findChildViewById(rootView, id);
      if (setLlRenew == null) {
        break missingId;
      }

      id = R.id.setTvQuit;
      RTextView setTvQuit = ViewBindings.findChildViewById(rootView, id);
      if (setTvQuit == null) {
        break missingId;
      }

      id = R.id.setTvVersion;
      TextView setTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (setTvVersion == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast throws ClassCastException if the
      // layout's root is not an RConstraintLayout.
      return new ActivitySetBinding((RConstraintLayout) rootView, llAboutUs, setLlAgreement,
          setLlAll, setLlLogout, setLlPrivacy, setLlRenew, setTvQuit, setTvVersion);
    }
    // getResourceName maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
