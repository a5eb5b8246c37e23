/*
 * Holds typed references to the 27 views with required IDs in the fragment_mine layout, whose root
 * is a LinearLayout, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind, the only place those child views are
 * resolved; the private constructor just stores what bind found. Either path returns a fully
 * populated instance or throws, so no field is null once an object exists.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Instances are immutable: all references are final and set once, so one binding stays tied to the
 * view tree it was built from.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the incoming view to LinearLayout, so a root
   * of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view bind found under its matching R.id; the lookup result is
   * assigned to this declared type, so a view of an incompatible class in the layout fails inside
   * bind rather than at first use.
   */
  @NonNull
  public final ConstraintLayout clIntentPersonal;

  @NonNull
  public final ConstraintLayout clPersonal;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RLinearLayout llEquities;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RImageView mineIvHead;

  @NonNull
  public final LinearLayout mineLlExchange;

  @NonNull
  public final LinearLayout mineLlMessage;

  @NonNull
  public final LinearLayout mineLlOrder;

  @NonNull
  public final LinearLayout mineLlReport;

  @NonNull
  public final LinearLayout mineLlSet;

  @NonNull
  public final RTextView mineLlTime;

  @NonNull
  public final LinearLayout mineLlWeiXin;

  @NonNull
  public final TextView mineTvName;

  @NonNull
  public final RTextView textMineCollect;

  @NonNull
  public final RTextView textMineDoc;

  @NonNull
  public final TextView tvContinuationNum;

  @NonNull
  public final TextView tvEquitiesTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvModelAQ;

  @NonNull
  public final RTextView tvMoreRights;

  @NonNull
  public final RTextView tvOpenVip;

  @NonNull
  public final TextView tvPolishNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final RTextView tvWasteBasket;

  @NonNull
  public final TextView tvWritingNum;

  /**
   * Only bind calls this, after every lookup has succeeded, and it does no checking of its own.
   * Many parameters share a type (several LinearLayout, TextView and RTextView), so swapping two
   * arguments of the same type would still compile and wire the wrong views to the fields.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clIntentPersonal, @NonNull ConstraintLayout clPersonal,
      @NonNull ImageView ivVip, @NonNull RLinearLayout llEquities, @NonNull LinearLayout llVip,
      @NonNull RImageView mineIvHead, @NonNull LinearLayout mineLlExchange,
      @NonNull LinearLayout mineLlMessage, @NonNull LinearLayout mineLlOrder,
      @NonNull LinearLayout mineLlReport, @NonNull LinearLayout mineLlSet,
      @NonNull RTextView mineLlTime, @NonNull LinearLayout mineLlWeiXin,
      @NonNull TextView mineTvName, @NonNull RTextView textMineCollect,
      @NonNull RTextView textMineDoc, @NonNull TextView tvContinuationNum,
      @NonNull TextView tvEquitiesTitle, @NonNull TextView tvMessage, @NonNull TextView tvModelAQ,
      @NonNull RTextView tvMoreRights, @NonNull RTextView tvOpenVip, @NonNull TextView tvPolishNum,
      @NonNull TextView tvTitle, @NonNull TextView tvVipTime, @NonNull RTextView tvWasteBasket,
      @NonNull TextView tvWritingNum) {
    this.rootView = rootView;
    this.clIntentPersonal = clIntentPersonal;
    this.clPersonal = clPersonal;
    this.ivVip = ivVip;
    this.llEquities = llEquities;
    this.llVip = llVip;
    this.mineIvHead = mineIvHead;
    this.mineLlExchange = mineLlExchange;
    this.mineLlMessage = mineLlMessage;
    this.mineLlOrder = mineLlOrder;
    this.mineLlReport = mineLlReport;
    this.mineLlSet = mineLlSet;
    this.mineLlTime = mineLlTime;
    this.mineLlWeiXin = mineLlWeiXin;
    this.mineTvName = mineTvName;
    this.textMineCollect = textMineCollect;
    this.textMineDoc = textMineDoc;
    this.tvContinuationNum = tvContinuationNum;
    this.tvEquitiesTitle = tvEquitiesTitle;
    this.tvMessage = tvMessage;
    this.tvModelAQ = tvModelAQ;
    this.tvMoreRights = tvMoreRights;
    this.tvOpenVip = tvOpenVip;
    this.tvPolishNum = tvPolishNum;
    this.tvTitle = tvTitle;
    this.tvVipTime = tvVipTime;
    this.tvWasteBasket = tvWasteBasket;
    this.tvWritingNum = tvWritingNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's own layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_mine and then binds it. The inflater is always told not to attach, so it
   * returns the layout root rather than parent; attaching, if requested, happens afterwards
   * through addView. A non-null parent still lets the inflater create layout params for the root
   * that match that parent's type.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child of rootView in field order and builds the binding only if all 27 are
   * present. Any failed lookup breaks out of the labeled block, skipping the remaining lookups and
   * the constructor, and falls through to the exception after it.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can still read the ID of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.clIntentPersonal;
      // findChildViewById searches the views below rootView, not rootView itself. For example, if
      // mineIvHead is absent, the first five lookups succeed, id is R.id.mineIvHead when the sixth
      // returns null, and the break leaves the block with that value in id.
      ConstraintLayout clIntentPersonal = ViewBindings.findChildViewById(rootView, id);
      if (clIntentPersonal == null) {
        break missingId;
      }

      id = R.id.clPersonal;
      ConstraintLayout clPersonal = ViewBindings.findChildViewById(rootView, id);
      if (clPersonal == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llEquities;
      RLinearLayout llEquities = ViewBindings.findChildViewById(rootView, id);
      if (llEquities == null) {
        break missingId;
      }

      id = R.id.llVip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.mineIvHead;
      RImageView mineIvHead = ViewBindings.findChildViewById(rootView, id);
      if (mineIvHead == null) {
        break missingId;
      }

      id = R.id.mineLlExchange;
      LinearLayout mineLlExchange = ViewBindings.findChildViewById(rootView, id);
      if (mineLlExchange == null) {
        break missingId;
      }

      id = R.id.mineLlMessage;
      LinearLayout mineLlMessage = ViewBindings.findChildViewById(rootView, id);
      if (mineLlMessage == null) {
        break missingId;
      }

      id = R.id.mineLlOrder;
      LinearLayout mineLlOrder = ViewBindings.findChildViewById(rootView, id);
      if (mineLlOrder == null) {
        break missingId;
      }

      id = R.id.mineLlReport;
      LinearLayout mineLlReport = ViewBindings.findChildViewById(rootView, id);
      if (mineLlReport == null) {
        break missingId;
      }

      id = R.id.mineLlSet;
      LinearLayout mineLlSet = ViewBindings.findChildViewById(rootView, id);
      if (mineLlSet == null) {
        break missingId;
      }

      id = R.id.mineLlTime;
      RTextView mineLlTime = ViewBindings.findChildViewById(rootView, id);
      if (mineLlTime == null) {
        break missingId;
      }

      id = R.id.mineLlWeiXin;
      LinearLayout mineLlWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (mineLlWeiXin == null) {
        break missingId;
      }

      id = R.id.mineTvName;
      TextView mineTvName = ViewBindings.findChildViewById(rootView, id);
      if (mineTvName == null) {
        break missingId;
      }

      id = R.id.textMineCollect;
      RTextView textMineCollect = ViewBindings.findChildViewById(rootView, id);
      if (textMineCollect == null) {
        break missingId;
      }

      id = R.id.textMineDoc;
      RTextView textMineDoc = ViewBindings.findChildViewById(rootView, id);
      if (textMineDoc == null) {
        break missingId;
      }

      id = R.id.tvContinuationNum;
      TextView tvContinuationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuationNum == null) {
        break missingId;
      }

      id = R.id.tvEquitiesTitle;
      TextView tvEquitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquitiesTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvModelAQ;
      TextView tvModelAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvModelAQ == null) {
        break missingId;
      }

      id = R.id.tvMoreRights;
      RTextView tvMoreRights = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRights == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      RTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvPolishNum;
      TextView tvPolishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPolishNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tvWasteBasket;
      RTextView tvWasteBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvWasteBasket == null) {
        break missingId;
      }

      id = R.id.tvWritingNum;
      TextView tvWritingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingNum == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned a view; the cast of rootView is the last
      // point at which binding can fail.
      return new FragmentMineBinding((LinearLayout) rootView, clIntentPersonal, clPersonal, ivVip,
          llEquities, llVip, mineIvHead, mineLlExchange, mineLlMessage, mineLlOrder, mineLlReport,
          mineLlSet, mineLlTime, mineLlWeiXin, mineTvName, textMineCollect, textMineDoc,
          tvContinuationNum, tvEquitiesTitle, tvMessage, tvModelAQ, tvMoreRights, tvOpenVip,
          tvPolishNum, tvTitle, tvVipTime, tvWasteBasket, tvWritingNum);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
