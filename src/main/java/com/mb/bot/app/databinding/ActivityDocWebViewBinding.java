/*
 * Binds layout activity_doc_web_view: a ConstraintLayout root and one required BridgeWebView. Both
 * inflate methods end in bind, which returns the binding when bridgeWebView is found and otherwise
 * throws a NullPointerException with that view's resource name.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mb.bot.app.R;

/**
 * Binding for activity_doc_web_view: the JSBridge web view that hosts the H5 editor.
 */
public final class ActivityDocWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWebView;

  private ActivityDocWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BridgeWebView bridgeWebView) {
    this.rootView = rootView;
    this.bridgeWebView = bridgeWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doc_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bridgeWebView;
      // The view under this id must be a BridgeWebView; a plain WebView there would throw
      // ClassCastException instead of the missing-id error.
      BridgeWebView bridgeWebView = ViewBindings.findChildViewById(rootView, id);
      if (bridgeWebView == null) {
        break missingId;
      }

      return new ActivityDocWebViewBinding((ConstraintLayout) rootView, bridgeWebView);
    }
    // Only reached when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
