/*
 * Holds typed references to the views of the fragment_home layout, so callers need no lookups of
 * their own. Creation runs one way: either inflate overload loads the layout and hands its root to
 * bind. bind looks up all nineteen child views by id and, only when every one is found, passes
 * them with the root to the private constructor. Any absent view ends bind with a
 * NullPointerException naming that id, so a built instance never holds a null field. The object
 * keeps no other state, and its fields are final and fixed at construction.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mb.bot.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the root it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has the same name as its own type, and so does the matching local in bind; where a
   * simple name could mean either, Java picks the variable, so static members of the RLinearLayout
   * class need the fully qualified name in this class.
   */
  @NonNull
  public final RLinearLayout RLinearLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RConstraintLayout clAIContinuation;

  @NonNull
  public final RConstraintLayout clAIProof;

  @NonNull
  public final RConstraintLayout clAIWriteStep;

  @NonNull
  public final RConstraintLayout clAIWriteTitle;

  @NonNull
  public final RConstraintLayout clHorizontal;

  @NonNull
  public final RConstraintLayout clVertical;

  @NonNull
  public final ImageView imageContinuation;

  @NonNull
  public final ImageView imagePen;

  @NonNull
  public final ImageView imageProof;

  @NonNull
  public final ImageView imageWrite;

  @NonNull
  public final ImageView imageWriteStep;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RTextView textSearch;

  @NonNull
  public final TextView textWrite;

  @NonNull
  public final TextView textWriteStep;

  /**
   * A plain View, since bind asks for no narrower type, so any widget carrying this id satisfies
   * the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor stores them with no checks of its own.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout RLinearLayout, @NonNull Banner banner,
      @NonNull RConstraintLayout clAIContinuation, @NonNull RConstraintLayout clAIProof,
      @NonNull RConstraintLayout clAIWriteStep, @NonNull RConstraintLayout clAIWriteTitle,
      @NonNull RConstraintLayout clHorizontal, @NonNull RConstraintLayout clVertical,
      @NonNull ImageView imageContinuation, @NonNull ImageView imagePen,
      @NonNull ImageView imageProof, @NonNull ImageView imageWrite,
      @NonNull ImageView imageWriteStep, @NonNull TabLayout tabLayout,
      @NonNull RTextView textSearch, @NonNull TextView textWrite, @NonNull TextView textWriteStep,
      @NonNull View view, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.RLinearLayout = RLinearLayout;
    this.banner = banner;
    this.clAIContinuation = clAIContinuation;
    this.clAIProof = clAIProof;
    this.clAIWriteStep = clAIWriteStep;
    this.clAIWriteTitle = clAIWriteTitle;
    this.clHorizontal = clHorizontal;
    this.clVertical = clVertical;
    this.imageContinuation = imageContinuation;
    this.imagePen = imagePen;
    this.imageProof = imageProof;
    this.imageWrite = imageWrite;
    this.imageWriteStep = imageWriteStep;
    this.tabLayout = tabLayout;
    this.textSearch = textSearch;
    this.textWrite = textWrite;
    this.textWriteStep = textWriteStep;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params are resolved against it,
   * and attaching is always left to the step below; with attachToParent true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already inside parent when attachToParent was true, so if bind throws here, the
    // root stays attached even though no binding is returned.
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches beneath rootView
   * rather than matching rootView itself. All lookups finish before the root is cast, so a missing
   * child is reported ahead of a root of the wrong type.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // A successful run returns from inside this labelled block, so the code after it is reached
    // only by a break, with id holding the failed view's id.
    missingId: {
      id = R.id.RLinearLayout;
      RLinearLayout RLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (RLinearLayout == null) {
        break missingId;
      }

      // Example: if RLinearLayout is found but banner is not, the block breaks here with id equal
      // to R.id.banner, and the remaining seventeen views are never looked up.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clAIContinuation;
      RConstraintLayout clAIContinuation = ViewBindings.findChildViewById(rootView, id);
      if (clAIContinuation == null) {
        break missingId;
      }

      id = R.id.clAIProof;
      RConstraintLayout clAIProof = ViewBindings.findChildViewById(rootView, id);
      if (clAIProof == null) {
        break missingId;
      }

      id = R.id.clAIWriteStep;
      RConstraintLayout clAIWriteStep = ViewBindings.findChildViewById(rootView, id);
      if (clAIWriteStep == null) {
        break missingId;
      }

      id = R.id.clAIWriteTitle;
      RConstraintLayout clAIWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (clAIWriteTitle == null) {
        break missingId;
      }

      id = R.id.clHorizontal;
      RConstraintLayout clHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (clHorizontal == null) {
        break missingId;
      }

      id = R.id.clVertical;
      RConstraintLayout clVertical = ViewBindings.findChildViewById(rootView, id);
      if (clVertical == null) {
        break missingId;
      }

      id = R.id.imageContinuation;
      ImageView imageContinuation = ViewBindings.findChildViewById(rootView, id);
      if (imageContinuation == null) {
        break missingId;
      }

      id = R.id.imagePen;
      ImageView imagePen = ViewBindings.findChildViewById(rootView, id);
      if (imagePen == null) {
        break missingId;
      }

      id = R.id.imageProof;
      ImageView imageProof = ViewBindings.findChildViewById(rootView, id);
      if (imageProof == null) {
        break missingId;
      }

      id = R.id.imageWrite;
      ImageView imageWrite = ViewBindings.findChildViewById(rootView, id);
      if (imageWrite == null) {
        break missingId;
      }

      id = R.id.imageWriteStep;
      ImageView imageWriteStep = ViewBindings.findChildViewById(rootView, id);
      if (imageWriteStep == null) {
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

      id = R.id.textWrite;
      TextView textWrite = ViewBindings.findChildViewById(rootView, id);
      if (textWrite == null) {
        break missingId;
      }

      id = R.id.textWriteStep;
      TextView textWriteStep = ViewBindings.findChildViewById(rootView, id);
      if (textWriteStep == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here; a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, RLinearLayout, banner,
          clAIContinuation, clAIProof, clAIWriteStep, clAIWriteTitle, clHorizontal, clVertical,
          imageContinuation, imagePen, imageProof, imageWrite, imageWriteStep, tabLayout,
          textSearch, textWrite, textWriteStep, view, viewPager);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so a missing
    // viewPager yields a message ending in id/viewPager instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
