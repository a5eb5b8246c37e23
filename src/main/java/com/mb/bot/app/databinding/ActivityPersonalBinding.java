/*
 * Binds the activity_personal layout, whose root is an RConstraintLayout, to sixteen typed child
 * fields covering the head image, the row containers and their text views. inflate always builds
 * the tree unattached and passes it to bind. bind searches for every child by ID, in declaration
 * order, and constructs the binding only if none is missing. A missing child ends the search at
 * once and becomes a NullPointerException carrying its resource name. Once built, the binding
 * keeps fixed references to those views, and getRoot returns the same root that was passed to
 * bind.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * The root type here is RConstraintLayout, not plain ConstraintLayout, so both getRoot and the
   * cast in bind use it.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPersonal;

  @NonNull
  public final RImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final RLinearLayout llPassword;

  @NonNull
  public final LinearLayout llSetNickName;

  @NonNull
  public final RLinearLayout llWeiXin;

  @NonNull
  public final RLinearLayout setLl;

  @NonNull
  public final RTextView setTvQuit;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvSetNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleWeiXin;

  @NonNull
  public final TextView tvWeiXin;

  private ActivityPersonalBinding(@NonNull RConstraintLayout rootView,
      @NonNull ConstraintLayout clPersonal, @NonNull RImageView ivHead, @NonNull ImageView ivVip,
      @NonNull LinearLayout llBindPhone, @NonNull RLinearLayout llPassword,
      @NonNull LinearLayout llSetNickName, @NonNull RLinearLayout llWeiXin,
      @NonNull RLinearLayout setLl, @NonNull RTextView setTvQuit, @NonNull TextView tvBindPhone,
      @NonNull TextView tvNickName, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvSetNickName, @NonNull TextView tvTime, @NonNull TextView tvTitleWeiXin,
      @NonNull TextView tvWeiXin) {
    this.rootView = rootView;
    this.clPersonal = clPersonal;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.llBindPhone = llBindPhone;
    this.llPassword = llPassword;
    this.llSetNickName = llSetNickName;
    this.llWeiXin = llWeiXin;
    this.setLl = setLl;
    this.setTvQuit = setTvQuit;
    this.tvBindPhone = tvBindPhone;
    this.tvNickName = tvNickName;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvSetNickName = tvSetNickName;
    this.tvTime = tvTime;
    this.tvTitleWeiXin = tvTitleWeiXin;
    this.tvWeiXin = tvWeiXin;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching. The caller is responsible for placing getRoot
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the inflater never attaches the view
    // itself. With attachToParent true, a null parent leads to a NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and the first null breaks out of this block. For
    // example, if ivHead and ivVip exist but llBindPhone does not, id is R.id.llBindPhone when the
    // block is left, and the later views are never searched.
    missingId: {
      id = R.id.clPersonal;
      ConstraintLayout clPersonal = ViewBindings.findChildViewById(rootView, id);
      if (clPersonal == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // The generic result is cast to RImageView on assignment. A plain ImageView under this ID
      // would throw ClassCastException here, while ivVip below accepts any ImageView.
      RImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llBindPhone;
      LinearLayout llBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.llPassword;
      RLinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llSetNickName;
      LinearLayout llSetNickName = ViewBindings.findChildViewById(rootView, id);
      if (llSetNickName == null) {
        break missingId;
      }

      id = R.id.llWeiXin;
      RLinearLayout llWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (llWeiXin == null) {
        break missingId;
      }

      id = R.id.setLl;
      RLinearLayout setLl = ViewBindings.findChildViewById(rootView, id);
      if (setLl == null) {
        break missingId;
      }

      id = R.id.setTvQuit;
      RTextView setTvQuit = ViewBindings.findChildViewById(rootView, id);
      if (setTvQuit == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvSetNickName;
      TextView tvSetNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNickName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleWeiXin;
      TextView tvTitleWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWeiXin == null) {
        break missingId;
      }

      id = R.id.tvWeiXin;
      TextView tvWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiXin == null) {
        break missingId;
      }

      // Only a run with no break reaches this return. The cast requires the root passed to bind to
      // be an RConstraintLayout.
      return new ActivityPersonalBinding((RConstraintLayout) rootView, clPersonal, ivHead, ivVip,
          llBindPhone, llPassword, llSetNickName, llWeiXin, setLl, setTvQuit, tvBindPhone,
          tvNickName, tvPasswordTitle, tvSetNickName, tvTime, tvTitleWeiXin, tvWeiXin);
    }
    // getResourceName maps the remembered ID to a name, so the error shows which view was absent
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a null field, so callers
    // never see a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
