/*
 * Wraps the inflated activity_order_particulars layout, whose root is a LinearLayout, and exposes
 * its sixteen required children as final public fields. Callers get an instance either from
 * inflate, which inflates the layout and then delegates, or from bind on a view tree they already
 * have. bind checks the children one after another and either returns a complete binding or throws
 * NullPointerException naming the first missing ID. The fields are set once in the private
 * constructor and never reassigned, so each view reference stays tied to the tree it was found in.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityOrderParticularsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RConstraintLayout clTop;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llLibrary;

  @NonNull
  public final RLinearLayout llProofread;

  @NonNull
  public final RLinearLayout llQuota;

  @NonNull
  public final RLinearLayout llWriting;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLibrary;

  @NonNull
  public final TextView tvLibraryNum;

  @NonNull
  public final TextView tvParticulars;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvProofread;

  @NonNull
  public final TextView tvProofreadNum;

  @NonNull
  public final RTextView tvTitle;

  @NonNull
  public final TextView tvWriting;

  @NonNull
  public final TextView tvWritingNum;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every argument
   * has been found non-null.
   */
  private ActivityOrderParticularsBinding(@NonNull LinearLayout rootView,
      @NonNull RConstraintLayout clTop, @NonNull ImageView ivHead,
      @NonNull LinearLayout llLibrary, @NonNull RLinearLayout llProofread,
      @NonNull RLinearLayout llQuota, @NonNull RLinearLayout llWriting, @NonNull TextView tvInfo,
      @NonNull TextView tvLibrary, @NonNull TextView tvLibraryNum, @NonNull TextView tvParticulars,
      @NonNull TextView tvPayState, @NonNull TextView tvProofread, @NonNull TextView tvProofreadNum,
      @NonNull RTextView tvTitle, @NonNull TextView tvWriting, @NonNull TextView tvWritingNum) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivHead = ivHead;
    this.llLibrary = llLibrary;
    this.llProofread = llProofread;
    this.llQuota = llQuota;
    this.llWriting = llWriting;
    this.tvInfo = tvInfo;
    this.tvLibrary = tvLibrary;
    this.tvLibraryNum = tvLibraryNum;
    this.tvParticulars = tvParticulars;
    this.tvPayState = tvPayState;
    this.tvProofread = tvProofread;
    this.tvProofreadNum = tvProofreadNum;
    this.tvTitle = tvTitle;
    this.tvWriting = tvWriting;
    this.tvWritingNum = tvWritingNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, whatever attachToParent says. A non-null parent only
    // lets the inflater build matching layout params, and the explicit addView attaches the view.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_order_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderParticularsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and never after a failure. When the labeled block is left
    // early, id therefore names exactly the view that was not found.
    int id;
    // Each break leaves this labeled block and falls through to the throw below; only the return
    // at the end of a full run of lookups skips it. Lookups go in a fixed order, so only the first
    // missing view is reported, even when several are absent.
    missingId: {
      id = R.id.clTop;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. If
      // the view with this ID is not an RConstraintLayout, a ClassCastException is thrown here
      // rather than a null result.
      RConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llLibrary;
      LinearLayout llLibrary = ViewBindings.findChildViewById(rootView, id);
      if (llLibrary == null) {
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

      id = R.id.llWriting;
      RLinearLayout llWriting = ViewBindings.findChildViewById(rootView, id);
      if (llWriting == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      id = R.id.tvParticulars;
      TextView tvParticulars = ViewBindings.findChildViewById(rootView, id);
      if (tvParticulars == null) {
        break missingId;
      }

      id = R.id.tvPayState;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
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

      id = R.id.tvTitle;
      RTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root is cast to LinearLayout, so bind throws ClassCastException when given a root of
      // any other type, even if all sixteen children were found.
      return new ActivityOrderParticularsBinding((LinearLayout) rootView, clTop, ivHead, llLibrary,
          llProofread, llQuota, llWriting, tvInfo, tvLibrary, tvLibraryNum, tvParticulars,
          tvPayState, tvProofread, tvProofreadNum, tvTitle, tvWriting, tvWritingNum);
    }
    // Runs only after an early break. getResourceName converts the numeric ID into a name such as
    // package:id/tvPayState for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
