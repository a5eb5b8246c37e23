/*
 * Binds seven child views of the activity_mine_collect layout, among them an EditText, a TabLayout
 * and a ViewPager2, to final fields of a ConstraintLayout-rooted binding. inflate creates the view
 * tree and calls bind; bind can also be used alone on a tree inflated elsewhere. bind checks each
 * id in turn and throws a NullPointerException naming the first one missing, so a partly filled
 * binding is never returned.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mb.bot.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityMineCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as EditText; a widget of another class under this id in the layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final RLinearLayout llList;

  @NonNull
  public final RLinearLayout llSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RTextView textSearch;

  /**
   * ViewPager2 here, unlike the classic ViewPager that ActivityMemberBinding binds under the same
   * id name; each binding's field type must match its own layout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMineCollectBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull ImageView imageClean, @NonNull RLinearLayout llList,
      @NonNull RLinearLayout llSearch, @NonNull TabLayout tabLayout,
      @NonNull RTextView textSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.edit = edit;
    this.imageClean = imageClean;
    this.llList = llList;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.textSearch = textSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so a true value with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_mine_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCollectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Order matters for the message. If both tabLayout and viewPager are missing, id still holds
    // R.id.tabLayout when the block is left, so tabLayout is the one named.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.imageClean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      id = R.id.llList;
      RLinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textSearch;
      RTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after all seven lookups return non-null; a root that is not a
      // ConstraintLayout still throws ClassCastException here.
      return new ActivityMineCollectBinding((ConstraintLayout) rootView, edit, imageClean, llList,
          llSearch, tabLayout, textSearch, viewPager);
    }
    // Converts the id to its resource name, for example a name ending in id/textSearch, so the
    // failure names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
