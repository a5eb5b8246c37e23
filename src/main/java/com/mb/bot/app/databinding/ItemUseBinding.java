/*
 * Binds the item_use layout: a LinearLayout root and four TextViews named tvConsume, tvName,
 * tvSurplus and tvTime. Callers obtain an instance from inflate or bind and then set text on the
 * public final fields. The fields never change after construction, so one binding stays tied to
 * one inflated view tree.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;

public final class ItemUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTime;

  private ItemUseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConsume,
      @NonNull TextView tvName, @NonNull TextView tvSurplus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvConsume = tvConsume;
    this.tvName = tvName;
    this.tvSurplus = tvSurplus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The one-argument overload reaches here with a null parent and attachToParent false, so no
    // parent is ever touched.
    View root = inflater.inflate(R.layout.item_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is checked before the next, so the checks run in field order and the first
    // absent ID wins; if both tvName and tvTime are missing, the message names tvName.
    missingId: {
      id = R.id.tvConsume;
      TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSurplus;
      TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ItemUseBinding((LinearLayout) rootView, tvConsume, tvName, tvSurplus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
