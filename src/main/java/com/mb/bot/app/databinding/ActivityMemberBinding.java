/*
 * Binds the activity_member layout to twenty-nine typed child-view fields plus its
 * ConstraintLayout root, which is reachable only through getRoot. An instance comes only from
 * bind, called directly or through either inflate overload. bind looks up each child beneath the
 * root in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Because of that, no partly filled binding is ever returned, and all fields are final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityMemberBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; every public field below is a view that bind found
   * beneath this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several fields use widget classes from com.ruffian.library.widget rather than the plain
   * Android ones; the declared class must match the class used in the layout, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RConstraintLayout clCustomization;

  @NonNull
  public final ImageView imageAliPay;

  @NonNull
  public final ImageView imageWeChat;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RLinearLayout llAliPay;

  @NonNull
  public final RLinearLayout llBottom;

  @NonNull
  public final LinearLayout llLibrary;

  @NonNull
  public final RLinearLayout llPay;

  @NonNull
  public final RLinearLayout llProofread;

  @NonNull
  public final RLinearLayout llQuota;

  @NonNull
  public final RLinearLayout llWeChat;

  @NonNull
  public final LinearLayout llWriting;

  @NonNull
  public final RecyclerView rvCheer;

  @NonNull
  public final RecyclerView rvSuper;

  @NonNull
  public final TextView textChat;

  @NonNull
  public final TextView tvLibrary;

  @NonNull
  public final TextView tvLibraryNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RTextView tvOpenVip;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvProofread;

  @NonNull
  public final TextView tvProofreadNum;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final RTextView tvTitle;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvWriting;

  @NonNull
  public final TextView tvWritingNum;

  /**
   * This is androidx.viewpager.widget.ViewPager, not ViewPager2. Changing the widget in the layout
   * means changing this type, the constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null. The parameter order here must match the argument list in bind's final return, since
   * many arguments share a type and a swap would still compile.
   */
  private ActivityMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clCustomization, @NonNull ImageView imageAliPay,
      @NonNull ImageView imageWeChat, @NonNull ImageView ivVip, @NonNull RLinearLayout llAliPay,
      @NonNull RLinearLayout llBottom, @NonNull LinearLayout llLibrary, @NonNull RLinearLayout llPay,
      @NonNull RLinearLayout llProofread, @NonNull RLinearLayout llQuota,
      @NonNull RLinearLayout llWeChat, @NonNull LinearLayout llWriting,
      @NonNull RecyclerView rvCheer, @NonNull RecyclerView rvSuper, @NonNull TextView textChat,
      @NonNull TextView tvLibrary, @NonNull TextView tvLibraryNum, @NonNull TextView tvName,
      @NonNull RTextView tvOpenVip, @NonNull TextView tvOriginPrice, @NonNull TextView tvPay,
      @NonNull TextView tvProofread, @NonNull TextView tvProofreadNum,
      @NonNull TextView tvServiceAgreement, @NonNull RTextView tvTitle,
      @NonNull TextView tvVipTime, @NonNull TextView tvWriting, @NonNull TextView tvWritingNum,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clCustomization = clCustomization;
    this.imageAliPay = imageAliPay;
    this.imageWeChat = imageWeChat;
    this.ivVip = ivVip;
    this.llAliPay = llAliPay;
    this.llBottom = llBottom;
    this.llLibrary = llLibrary;
    this.llPay = llPay;
    this.llProofread = llProofread;
    this.llQuota = llQuota;
    this.llWeChat = llWeChat;
    this.llWriting = llWriting;
    this.rvCheer = rvCheer;
    this.rvSuper = rvSuper;
    this.textChat = textChat;
    this.tvLibrary = tvLibrary;
    this.tvLibraryNum = tvLibraryNum;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPay = tvPay;
    this.tvProofread = tvProofread;
    this.tvProofreadNum = tvProofreadNum;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvTitle = tvTitle;
    this.tvVipTime = tvVipTime;
    this.tvWriting = tvWriting;
    this.tvWritingNum = tvWritingNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Lookups run in field order and stop at the first absent id. When several views are missing,
    // only the earliest is reported, for example clCustomization rather than viewPager, and later
    // lookups are never attempted.
    missingId: {
      id = R.id.clCustomization;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but of another class throws ClassCastException instead of
      // reaching the missing-id path.
      RConstraintLayout clCustomization = ViewBindings.findChildViewById(rootView, id);
      if (clCustomization == null) {
        break missingId;
      }

      id = R.id.imageAliPay;
      ImageView imageAliPay = ViewBindings.findChildViewById(rootView, id);
      if (imageAliPay == null) {
        break missingId;
      }

      id = R.id.imageWeChat;
      ImageView imageWeChat = ViewBindings.findChildViewById(rootView, id);
      if (imageWeChat == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      RLinearLayout llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llBottom;
      RLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llLibrary;
      LinearLayout llLibrary = ViewBindings.findChildViewById(rootView, id);
      if (llLibrary == null) {
        break missingId;
      }

      id = R.id.llPay;
      RLinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.llProofread;
      RLinearLayout llProofread = ViewBindings.findChildViewById(rootView, id);
      if (llProofread == null) {
        break missingId;
      }

      id = R.id.llQuota;
      RLinearLayout llQuota = ViewBindings.findChildViewById(rootView, id);
      if (llQuota == null) {
        break missingId;
      }

      id = R.id.llWeChat;
      RLinearLayout llWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.llWriting;
      LinearLayout llWriting = ViewBindings.findChildViewById(rootView, id);
      if (llWriting == null) {
        break missingId;
      }

      id = R.id.rvCheer;
      RecyclerView rvCheer = ViewBindings.findChildViewById(rootView, id);
      if (rvCheer == null) {
        break missingId;
      }

      id = R.id.rvSuper;
      RecyclerView rvSuper = ViewBindings.findChildViewById(rootView, id);
      if (rvSuper == null) {
        break missingId;
      }

      id = R.id.textChat;
      TextView textChat = ViewBindings.findChildViewById(rootView, id);
      if (textChat == null) {
        break missingId;
      }

      id = R.id.tvLibrary;
      TextView tvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvLibrary == null) {
        break missingId;
      }

      id = R.id.tvLibraryNum;
      TextView tvLibraryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      RTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvProofread;
      TextView tvProofread = ViewBindings.findChildViewById(rootView, id);
      if (tvProofread == null) {
        break missingId;
      }

      id = R.id.tvProofreadNum;
      TextView tvProofreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProofreadNum == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tvWriting;
      TextView tvWriting = ViewBindings.findChildViewById(rootView, id);
      if (tvWriting == null) {
        break missingId;
      }

      id = R.id.tvWritingNum;
      TextView tvWritingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout, even though every child
      // was found.
      return new ActivityMemberBinding((ConstraintLayout) rootView, clCustomization, imageAliPay,
          imageWeChat, ivVip, llAliPay, llBottom, llLibrary, llPay, llProofread, llQuota, llWeChat,
          llWriting, rvCheer, rvSuper, textChat, tvLibrary, tvLibraryNum, tvName, tvOpenVip,
          tvOriginPrice, tvPay, tvProofread, tvProofreadNum, tvServiceAgreement, tvTitle, tvVipTime,
          tvWriting, tvWritingNum, viewPager);
    }
    // getResourceName gives the qualified entry name, so a missing tvVipTime produces a message
    // ending in id/tvVipTime.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and through either inflate overload; nothing here
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
