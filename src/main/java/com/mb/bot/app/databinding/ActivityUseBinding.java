/*
 * Gives typed access to the views of the activity_use layout: a list, a refresh container and four
 * text views. Either inflate overload inflates the layout and passes the root to bind, or bind can
 * be called on a view that is already inflated. The constructor is private, so bind is the only
 * way to get an instance. bind looks up each id in a fixed order and either returns a binding with
 * every field set or throws with the first id it could not find.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUse;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so each instance comes from bind, which has already checked every argument against
   * null.
   */
  private ActivityUseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvUse,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvConsume,
      @NonNull TextView tvName, @NonNull TextView tvSurplus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvUse = rvUse;
    this.smartRefresh = smartRefresh;
    this.tvConsume = tvConsume;
    this.tvName = tvName;
    this.tvSurplus = tvSurplus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and the inflater has no
   * container to build layout params from the root's layout attributes.
   */
  @NonNull
  public static ActivityUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and added afterwards. The parent is
   * still passed so the inflater can build layout params for the root. When attachToParent is
   * true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.rvUse;
      RecyclerView rvUse = ViewBindings.findChildViewById(rootView, id);
      if (rvUse == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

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

      // The cast requires the root of the layout to be a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new ActivityUseBinding((ConstraintLayout) rootView, rvUse, smartRefresh, tvConsume,
          tvName, tvSurplus, tvTime);
    }
    // id still holds the last id tried. For example, if rvUse and smartRefresh are found but
    // tvConsume is not, the message names tvConsume in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
