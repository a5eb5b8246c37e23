/*
 * Wraps the inflated activity_about_us layout, keeping a typed reference to each of the eight
 * required child views and to the LinearLayout root. Either inflate method builds the view tree
 * and passes it to bind, which looks up every id in a fixed order and either constructs the
 * binding or throws, naming the first id it could not find. The constructor is private, so bind is
 * the only way to get an instance, and its fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;

/**
 * Binding for activity_about_us. Only tvPhone is used by AboutUsActivity (it dials the support
 * line); the mine_aboutUs_* views are the page's static sections.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, so the whole page hangs from this
   * one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineAboutUsCl2;

  @NonNull
  public final LinearLayout mineAboutUsCl3;

  @NonNull
  public final LinearLayout mineAboutUsCl4;

  @NonNull
  public final ImageView mineAboutUsIvCode;

  @NonNull
  public final TextView mineAboutUsTvIntro;

  @NonNull
  public final TextView mineAboutUsTvMessage;

  @NonNull
  public final TextView mineAboutUsTvPhone1;

  @NonNull
  public final TextView tvPhone;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineAboutUsCl2, @NonNull LinearLayout mineAboutUsCl3,
      @NonNull LinearLayout mineAboutUsCl4, @NonNull ImageView mineAboutUsIvCode,
      @NonNull TextView mineAboutUsTvIntro, @NonNull TextView mineAboutUsTvMessage,
      @NonNull TextView mineAboutUsTvPhone1, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.mineAboutUsCl2 = mineAboutUsCl2;
    this.mineAboutUsCl3 = mineAboutUsCl3;
    this.mineAboutUsCl4 = mineAboutUsCl4;
    this.mineAboutUsIvCode = mineAboutUsIvCode;
    this.mineAboutUsTvIntro = mineAboutUsTvIntro;
    this.mineAboutUsTvMessage = mineAboutUsTvMessage;
    this.mineAboutUsTvPhone1 = mineAboutUsTvPhone1;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and nothing is attached.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it; attaching is left to the
    // next step, and with attachToParent true the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Each lookup searches below rootView, and a null result jumps straight past the
      // constructor. With both mine_aboutUs_cl2 and tvPhone missing, only mine_aboutUs_cl2 is
      // reported, since the checks run top to bottom.
      id = R.id.mine_aboutUs_cl2;
      LinearLayout mineAboutUsCl2 = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsCl2 == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_cl3;
      LinearLayout mineAboutUsCl3 = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsCl3 == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_cl4;
      LinearLayout mineAboutUsCl4 = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsCl4 == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_iv_code;
      ImageView mineAboutUsIvCode = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsIvCode == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_tv_intro;
      TextView mineAboutUsTvIntro = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsTvIntro == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_tv_message;
      TextView mineAboutUsTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsTvMessage == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_tv_phone1;
      TextView mineAboutUsTvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsTvPhone1 == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, mineAboutUsCl2, mineAboutUsCl3,
          mineAboutUsCl4, mineAboutUsIvCode, mineAboutUsTvIntro, mineAboutUsTvMessage,
          mineAboutUsTvPhone1, tvPhone);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
