/*
 * Binds the item_sensitive_info_ai_title layout, whose root is itself a TextView, so no child
 * lookup is needed and the text field and getRoot refer to the same view object.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mb.bot.app.R;

public final class ItemSensitiveInfoAiTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemSensitiveInfoAiTitleBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensitiveInfoAiTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensitiveInfoAiTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sensitive_info_ai_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensitiveInfoAiTitleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text view; a root of any other type fails here with a
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemSensitiveInfoAiTitleBinding((TextView) rootView, text);
  }
}
