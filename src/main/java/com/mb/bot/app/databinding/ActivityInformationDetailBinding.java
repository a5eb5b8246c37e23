/*
 * Gives typed access to layout activity_information_detail: a ConstraintLayout root and seven
 * required views. inflate builds the view tree and calls bind. bind checks the ids one after
 * another and stops at the first that is absent, throwing a NullPointerException with its resource
 * name, so the binding it returns has every field set. All seven views are bound whichever kind of
 * item is displayed; which ones are shown is left to the caller.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;

/**
 * Binding for activity_information_detail. A model essay shows webView; a material shows
 * llMaterial with its tags and text. imageCollect starts gone until the detail arrives.
 */
public final class ActivityInformationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageApply;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textFirstName;

  @NonNull
  public final TextView textLastName;

  @NonNull
  public final WebView webView;

  /**
   * Private, so a binding only comes out of bind after every lookup has succeeded.
   */
  private ActivityInformationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageApply, @NonNull ImageView imageCollect,
      @NonNull LinearLayout llMaterial, @NonNull TextView textContent,
      @NonNull TextView textFirstName, @NonNull TextView textLastName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageApply = imageApply;
    this.imageCollect = imageCollect;
    this.llMaterial = llMaterial;
    this.textContent = textContent;
    this.textFirstName = textFirstName;
    this.textLastName = textLastName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true it is added to parent next, which then must
    // not be null.
    View root = inflater.inflate(R.layout.activity_information_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationDetailBinding bind(@NonNull View rootView) {
    // Each step stores the id before looking it up, so the value left after a break identifies the
    // missing view.
    int id;
    missingId: {
      // Lookups run in this order: if imageCollect and webView were both missing, the error would
      // name imageCollect.
      id = R.id.imageApply;
      ImageView imageApply = ViewBindings.findChildViewById(rootView, id);
      if (imageApply == null) {
        break missingId;
      }

      id = R.id.imageCollect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.llMaterial;
      LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textFirstName;
      TextView textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.textLastName;
      TextView textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      // The element with this id must be a WebView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityInformationDetailBinding((ConstraintLayout) rootView, imageApply,
          imageCollect, llMaterial, textContent, textFirstName, textLastName, webView);
    }
    // Builds the message from the resource name of the id stored last; for example, textContent's
    // full name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
