/*
 * Binds the views of the activity_title_write layout to typed fields. Both inflate methods create
 * the tree from the layout and hand its root to bind. bind finds twenty child views by id in a
 * fixed order and passes them, with the root, to the private constructor. Every field is final and
 * non-null once built, so the binding is fixed to one tree. If any lookup misses, bind throws with
 * the missing id's resource name and no binding is made.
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

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mb.bot.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * A binding holds references to all twenty views and the root, so those views stay reachable as
 * long as it is kept.
 */
public final class ActivityTitleWriteBinding implements ViewBinding {
  /**
   * The tree's top view; the rest of the class gets it as a ConstraintLayout, unlike
   * constraintContent, which is an RConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a view under rootView found by bind under the id of the same name.
   */
  @NonNull
  public final BridgeWebView bridgeWebView;

  @NonNull
  public final RConstraintLayout constraintContent;

  @NonNull
  public final REditText editKeyWord;

  @NonNull
  public final REditText editTitle;

  @NonNull
  public final ImageView imageKeyWordClean;

  @NonNull
  public final ImageView imageTitleClean;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RLinearLayout linearContent;

  @NonNull
  public final RLinearLayout linearTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final RTextView textContinue;

  @NonNull
  public final RTextView textCopy;

  @NonNull
  public final TextView textEmptyContent;

  @NonNull
  public final TextView textNumb;

  @NonNull
  public final TextView textNumbTitle;

  @NonNull
  public final RTextView textSave;

  @NonNull
  public final RTextView textSubmit;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleSize;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityTitleWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BridgeWebView bridgeWebView, @NonNull RConstraintLayout constraintContent,
      @NonNull REditText editKeyWord, @NonNull REditText editTitle,
      @NonNull ImageView imageKeyWordClean, @NonNull ImageView imageTitleClean,
      @NonNull LinearLayout linearBottom, @NonNull RLinearLayout linearContent,
      @NonNull RLinearLayout linearTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView text, @NonNull RTextView textContinue, @NonNull RTextView textCopy,
      @NonNull TextView textEmptyContent, @NonNull TextView textNumb,
      @NonNull TextView textNumbTitle, @NonNull RTextView textSave, @NonNull RTextView textSubmit,
      @NonNull TextView textTitle, @NonNull TextView textTitleSize) {
    this.rootView = rootView;
    this.bridgeWebView = bridgeWebView;
    this.constraintContent = constraintContent;
    this.editKeyWord = editKeyWord;
    this.editTitle = editTitle;
    this.imageKeyWordClean = imageKeyWordClean;
    this.imageTitleClean = imageTitleClean;
    this.linearBottom = linearBottom;
    this.linearContent = linearContent;
    this.linearTitle = linearTitle;
    this.recyclerView = recyclerView;
    this.text = text;
    this.textContinue = textContinue;
    this.textCopy = textCopy;
    this.textEmptyContent = textEmptyContent;
    this.textNumb = textNumb;
    this.textNumbTitle = textNumbTitle;
    this.textSave = textSave;
    this.textSubmit = textSubmit;
    this.textTitle = textTitle;
    this.textTitleSize = textTitleSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached for the caller to place.
   */
  @NonNull
  public static ActivityTitleWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attachment is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_title_write, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the same lookups whether or not the root has just been added to parent.
    return bind(root);
  }

  /**
   * The lookup order fixes which id is reported: only the first missing view is named, and no view
   * after it is searched.
   */
  @NonNull
  public static ActivityTitleWriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the failing id. If
      // bridgeWebView is missing, the block is left at once, id equals R.id.bridgeWebView, and
      // none of the other nineteen lookups run.
      id = R.id.bridgeWebView;
      // findChildViewById searches the views under rootView and returns null if no view has this
      // id.
      BridgeWebView bridgeWebView = ViewBindings.findChildViewById(rootView, id);
      if (bridgeWebView == null) {
        break missingId;
      }

      id = R.id.constraintContent;
      RConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.editKeyWord;
      REditText editKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (editKeyWord == null) {
        break missingId;
      }

      id = R.id.editTitle;
      REditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.imageKeyWordClean;
      ImageView imageKeyWordClean = ViewBindings.findChildViewById(rootView, id);
      if (imageKeyWordClean == null) {
        break missingId;
      }

      id = R.id.imageTitleClean;
      ImageView imageTitleClean = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleClean == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearContent;
      RLinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linearTitle;
      RLinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The same lookup and check repeat for each remaining id; if text is missing after the first
      // ten views were found, id holds R.id.text at the throw.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textContinue;
      RTextView textContinue = ViewBindings.findChildViewById(rootView, id);
      if (textContinue == null) {
        break missingId;
      }

      id = R.id.textCopy;
      RTextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.textEmptyContent;
      TextView textEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyContent == null) {
        break missingId;
      }

      id = R.id.textNumb;
      TextView textNumb = ViewBindings.findChildViewById(rootView, id);
      if (textNumb == null) {
        break missingId;
      }

      id = R.id.textNumbTitle;
      TextView textNumbTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNumbTitle == null) {
        break missingId;
      }

      id = R.id.textSave;
      RTextView textSave = ViewBindings.findChildViewById(rootView, id);
      if (textSave == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      RTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitleSize;
      TextView textTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSize == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityTitleWriteBinding((ConstraintLayout) rootView, bridgeWebView,
          constraintContent, editKeyWord, editTitle, imageKeyWordClean, imageTitleClean,
          linearBottom, linearContent, linearTitle, recyclerView, text, textContinue, textCopy,
          textEmptyContent, textNumb, textNumbTitle, textSave, textSubmit, textTitle, textTitleSize);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of a null return, so a caller never receives a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
