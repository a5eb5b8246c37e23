/*
 * Collects the eleven named child views of the fragment_expert layout, an AppBarLayout, two
 * RConstraintLayout groups, three ImageViews, two RecyclerViews, two TextViews and a plain View,
 * under its ConstraintLayout root. inflate creates the tree and passes it to bind, and bind may
 * also wrap a tree obtained elsewhere. bind looks every view up before the private constructor
 * runs, so a binding is only built with all eleven present and its fields never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mb.bot.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class FragmentExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RConstraintLayout clApply;

  @NonNull
  public final RConstraintLayout clMissive;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMissive;

  @NonNull
  public final RecyclerView rvExpert;

  @NonNull
  public final RecyclerView rvExpert2;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvMissive;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  private FragmentExpertBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RConstraintLayout clApply, @NonNull RConstraintLayout clMissive,
      @NonNull ImageView ivApply, @NonNull ImageView ivBg, @NonNull ImageView ivMissive,
      @NonNull RecyclerView rvExpert, @NonNull RecyclerView rvExpert2, @NonNull TextView tvApply,
      @NonNull TextView tvMissive, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clApply = clApply;
    this.clMissive = clMissive;
    this.ivApply = ivApply;
    this.ivBg = ivBg;
    this.ivMissive = ivMissive;
    this.rvExpert = rvExpert;
    this.rvExpert2 = rvExpert2;
    this.tvApply = tvApply;
    this.tvMissive = tvMissive;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root even when parent is given;
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_expert, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups walk the fields in declaration order, setting id first each time; a break jumps
    // past the constructor call with id naming the first view not found, so a tree missing both
    // ivBg and tvApply reports ivBg.
    missingId: {
      id = R.id.appBar;
      // AppBarLayout comes from the Material Components library; if the view with this id is some
      // other type, the generic lookup's implicit cast throws ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clApply;
      RConstraintLayout clApply = ViewBindings.findChildViewById(rootView, id);
      if (clApply == null) {
        break missingId;
      }

      id = R.id.clMissive;
      RConstraintLayout clMissive = ViewBindings.findChildViewById(rootView, id);
      if (clMissive == null) {
        break missingId;
      }

      id = R.id.ivApply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivMissive;
      ImageView ivMissive = ViewBindings.findChildViewById(rootView, id);
      if (ivMissive == null) {
        break missingId;
      }

      id = R.id.rvExpert;
      RecyclerView rvExpert = ViewBindings.findChildViewById(rootView, id);
      if (rvExpert == null) {
        break missingId;
      }

      id = R.id.rvExpert2;
      RecyclerView rvExpert2 = ViewBindings.findChildViewById(rootView, id);
      if (rvExpert2 == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvMissive;
      TextView tvMissive = ViewBindings.findChildViewById(rootView, id);
      if (tvMissive == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the fragment_expert root to be a ConstraintLayout.
      return new FragmentExpertBinding((ConstraintLayout) rootView, appBar, clApply, clMissive,
          ivApply, ivBg, ivMissive, rvExpert, rvExpert2, tvApply, tvMissive, view);
    }
    // getResourceName resolves the int id into its resource name, so the message ends with, for
    // example, id/rvExpert2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
