/*
 * Binds the fragment_information_type layout, whose root is an RConstraintLayout, to three
 * RecyclerViews and a SmartRefreshLayout. The inflate overloads inflate the layout and call bind.
 * bind resolves the four ids in order and constructs the instance only when all of them are
 * present. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInformationTypeBinding implements ViewBinding {
  /**
   * Typed as RConstraintLayout, so getRoot returns that type; the cast in bind requires the layout
   * root to be one.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RecyclerView oneRecyclerView;

  @NonNull
  public final RecyclerView rvInformation;

  @NonNull
  public final RecyclerView rvInformation2;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private FragmentInformationTypeBinding(@NonNull RConstraintLayout rootView,
      @NonNull RecyclerView oneRecyclerView, @NonNull RecyclerView rvInformation,
      @NonNull RecyclerView rvInformation2, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.oneRecyclerView = oneRecyclerView;
    this.rvInformation = rvInformation;
    this.rvInformation2 = rvInformation2;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, so attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_information_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Returning from inside this block is the success path, and any break hands the failing id to
    // the error code below.
    missingId: {
      id = R.id.oneRecyclerView;
      RecyclerView oneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oneRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvInformation;
      RecyclerView rvInformation = ViewBindings.findChildViewById(rootView, id);
      if (rvInformation == null) {
        break missingId;
      }

      // Example: if rvInformation is found but rvInformation2 is not, the block breaks here, the
      // error names rvInformation2, and smartRefresh is never checked.
      id = R.id.rvInformation2;
      RecyclerView rvInformation2 = ViewBindings.findChildViewById(rootView, id);
      if (rvInformation2 == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed; a root of another type then throws
      // ClassCastException.
      return new FragmentInformationTypeBinding((RConstraintLayout) rootView, oneRecyclerView,
          rvInformation, rvInformation2, smartRefresh);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
