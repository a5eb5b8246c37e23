/*
 * Holds typed references to the views of the activity_procedure layout, so callers can reach each
 * widget without their own findViewById calls. The inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up every required child by ID in a fixed
 * order and hands them all to the private constructor. Either every reference is filled and an
 * instance is returned, or bind throws, naming the first ID it could not find, so no instance ever
 * holds a null view. All fields are final, so a binding stays tied to the one tree it was built
 * from, and inflating again yields a new binding with new views.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mb.bot.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityProcedureBinding implements ViewBinding {
    /**
     * The root is private and exposed only through getRoot, whose return type narrows the
     * ViewBinding contract to ConstraintLayout. The cast in bind enforces that type, so the
     * layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once in the constructor from a successful lookup in bind
     * and is never reassigned, so callers may use it without a null check for as long as they hold
     * the binding.
     */
    @NonNull
    public final BridgeWebView bridgeWebView;

    @NonNull
    public final ConstraintLayout clStepTwo;

    @NonNull
    public final EditText edDigest;

    @NonNull
    public final ImageView imageManuscriptClean;

    @NonNull
    public final ImageView ivDemo;

    @NonNull
    public final ImageView ivStep;

    @NonNull
    public final TagFlowLayout keywordFlowLayout;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llFour;

    @NonNull
    public final RLinearLayout llStepFour;

    @NonNull
    public final RLinearLayout llStepOne;

    @NonNull
    public final RLinearLayout llStepThree;

    @NonNull
    public final RLinearLayout llStepTwo;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final RecyclerView rvOutline;

    @NonNull
    public final RecyclerView rvType;

    /**
     * Despite its tv prefix this field is an RLinearLayout, not a text view, so text methods are
     * not available on it. The layout's element for this ID must match that type, because the
     * lookup result is assigned to an RLinearLayout local in bind, and a mismatch fails there with
     * ClassCastException.
     */
    @NonNull
    public final RLinearLayout tvAdd;

    @NonNull
    public final TextView tvBottomLink;

    @NonNull
    public final RTextView tvChange;

    @NonNull
    public final RTextView tvKeyword;

    @NonNull
    public final TextView tvKeywordError;

    @NonNull
    public final RTextView tvKeywordExamples;

    @NonNull
    public final RTextView tvLast;

    @NonNull
    public final RTextView tvManuscript;

    @NonNull
    public final RTextView tvManuscriptClear;

    @NonNull
    public final TextView tvManuscriptError;

    @NonNull
    public final RTextView tvManuscriptExamples;

    @NonNull
    public final TextView tvManuscriptNum;

    @NonNull
    public final RTextView tvNext;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final RTextView tvRebuild;

    @NonNull
    public final TextView tvSensitiveOne;

    @NonNull
    public final TextView tvSensitiveThree;

    @NonNull
    public final TextView tvSensitiveTwo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RTextView tvWriting;

    @NonNull
    public final TextView tvWritingError;

    /**
     * Parameters are matched by position and many share a type, such as the TextView and RTextView
     * ones, so the argument order in bind must match this list exactly. A swap would still compile
     * yet point one field at another widget's view.
     */
    private ActivityProcedureBinding(@NonNull ConstraintLayout rootView,
            @NonNull BridgeWebView bridgeWebView, @NonNull ConstraintLayout clStepTwo,
            @NonNull EditText edDigest, @NonNull ImageView imageManuscriptClean,
            @NonNull ImageView ivDemo, @NonNull ImageView ivStep,
            @NonNull TagFlowLayout keywordFlowLayout, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llFour, @NonNull RLinearLayout llStepFour,
            @NonNull RLinearLayout llStepOne, @NonNull RLinearLayout llStepThree,
            @NonNull RLinearLayout llStepTwo, @NonNull NestedScrollView nestedScroll,
            @NonNull RecyclerView rvOutline, @NonNull RecyclerView rvType,
            @NonNull RLinearLayout tvAdd, @NonNull TextView tvBottomLink, @NonNull RTextView tvChange,
            @NonNull RTextView tvKeyword, @NonNull TextView tvKeywordError,
            @NonNull RTextView tvKeywordExamples, @NonNull RTextView tvLast,
            @NonNull RTextView tvManuscript, @NonNull RTextView tvManuscriptClear,
            @NonNull TextView tvManuscriptError, @NonNull RTextView tvManuscriptExamples,
            @NonNull TextView tvManuscriptNum, @NonNull RTextView tvNext, @NonNull TextView tvNum,
            @NonNull RTextView tvRebuild, @NonNull TextView tvSensitiveOne,
            @NonNull TextView tvSensitiveThree, @NonNull TextView tvSensitiveTwo,
            @NonNull TextView tvTitle, @NonNull RTextView tvWriting,
            @NonNull TextView tvWritingError) {
        // Plain assignments with no checks; the non-null guarantee rests on bind, which is the
        // only caller of this private constructor.
        this.rootView = rootView;
        this.bridgeWebView = bridgeWebView;
        this.clStepTwo = clStepTwo;
        this.edDigest = edDigest;
        this.imageManuscriptClean = imageManuscriptClean;
        this.ivDemo = ivDemo;
        this.ivStep = ivStep;
        this.keywordFlowLayout = keywordFlowLayout;
        this.llBottom = llBottom;
        this.llFour = llFour;
        this.llStepFour = llStepFour;
        this.llStepOne = llStepOne;
        this.llStepThree = llStepThree;
        this.llStepTwo = llStepTwo;
        this.nestedScroll = nestedScroll;
        this.rvOutline = rvOutline;
        this.rvType = rvType;
        this.tvAdd = tvAdd;
        this.tvBottomLink = tvBottomLink;
        this.tvChange = tvChange;
        this.tvKeyword = tvKeyword;
        this.tvKeywordError = tvKeywordError;
        this.tvKeywordExamples = tvKeywordExamples;
        this.tvLast = tvLast;
        this.tvManuscript = tvManuscript;
        this.tvManuscriptClear = tvManuscriptClear;
        this.tvManuscriptError = tvManuscriptError;
        this.tvManuscriptExamples = tvManuscriptExamples;
        this.tvManuscriptNum = tvManuscriptNum;
        this.tvNext = tvNext;
        this.tvNum = tvNum;
        this.tvRebuild = tvRebuild;
        this.tvSensitiveOne = tvSensitiveOne;
        this.tvSensitiveThree = tvSensitiveThree;
        this.tvSensitiveTwo = tvSensitiveTwo;
        this.tvTitle = tvTitle;
        this.tvWriting = tvWriting;
        this.tvWritingError = tvWritingError;
    }

    /**
     * Returns the top view of the inflated tree, which is the view to place on screen, for example
     * through setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached; the caller must add it to the screen itself.
     */
    @NonNull
    public static ActivityProcedureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProcedureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters suited to it.
        // Attachment is always false here, so that the inflated root rather than the parent is the
        // view returned and handed to bind.
        View root = inflater.inflate(R.layout.activity_procedure, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing ID throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Can also be called directly on a view tree that was inflated elsewhere; the given view must
     * itself be a ConstraintLayout with every required ID somewhere below it.
     */
    @NonNull
    public static ActivityProcedureBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this labeled block straight to the error path below,
        // skipping the constructor. Because id is updated before each lookup, after a break it
        // holds exactly the ID that was not found.
        missingId: {
            // Lookups run in this order, and the first one that returns null stops the scan, so
            // only the earliest missing ID is reported even if several are absent. For example, if
            // the layout lacked both edDigest and tvTitle, bridgeWebView and clStepTwo would be
            // found, the edDigest lookup would return null, and the error would name edDigest
            // alone.
            id = R.id.bridgeWebView;
            // A null result, rather than an exception, signals that no view with this ID exists
            // under rootView, which is why every lookup is followed by a null check.
            BridgeWebView bridgeWebView = ViewBindings.findChildViewById(rootView, id);
            if (bridgeWebView == null) {
                break missingId;
            }

            id = R.id.clStepTwo;
            ConstraintLayout clStepTwo = ViewBindings.findChildViewById(rootView, id);
            if (clStepTwo == null) {
                break missingId;
            }

            id = R.id.edDigest;
            EditText edDigest = ViewBindings.findChildViewById(rootView, id);
            if (edDigest == null) {
                break missingId;
            }

            id = R.id.imageManuscriptClean;
            ImageView imageManuscriptClean = ViewBindings.findChildViewById(rootView, id);
            if (imageManuscriptClean == null) {
                break missingId;
            }

            id = R.id.ivDemo;
            ImageView ivDemo = ViewBindings.findChildViewById(rootView, id);
            if (ivDemo == null) {
                break missingId;
            }

            id = R.id.ivStep;
            ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
            if (ivStep == null) {
                break missingId;
            }

            id = R.id.keywordFlowLayout;
            TagFlowLayout keywordFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (keywordFlowLayout == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llFour;
            LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
            if (llFour == null) {
                break missingId;
            }

            id = R.id.llStepFour;
            RLinearLayout llStepFour = ViewBindings.findChildViewById(rootView, id);
            if (llStepFour == null) {
                break missingId;
            }

            id = R.id.llStepOne;
            RLinearLayout llStepOne = ViewBindings.findChildViewById(rootView, id);
            if (llStepOne == null) {
                break missingId;
            }

            id = R.id.llStepThree;
            RLinearLayout llStepThree = ViewBindings.findChildViewById(rootView, id);
            if (llStepThree == null) {
                break missingId;
            }

            id = R.id.llStepTwo;
            RLinearLayout llStepTwo = ViewBindings.findChildViewById(rootView, id);
            if (llStepTwo == null) {
                break missingId;
            }

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.rvOutline;
            RecyclerView rvOutline = ViewBindings.findChildViewById(rootView, id);
            if (rvOutline == null) {
                break missingId;
            }

            id = R.id.rvType;
            RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
            if (rvType == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            RLinearLayout tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvBottomLink;
            TextView tvBottomLink = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomLink == null) {
                break missingId;
            }

            id = R.id.tvChange;
            RTextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tvKeyword;
            RTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyword == null) {
                break missingId;
            }

            id = R.id.tvKeywordError;
            TextView tvKeywordError = ViewBindings.findChildViewById(rootView, id);
            if (tvKeywordError == null) {
                break missingId;
            }

            id = R.id.tvKeywordExamples;
            RTextView tvKeywordExamples = ViewBindings.findChildViewById(rootView, id);
            if (tvKeywordExamples == null) {
                break missingId;
            }

            id = R.id.tvLast;
            RTextView tvLast = ViewBindings.findChildViewById(rootView, id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tvManuscript;
            RTextView tvManuscript = ViewBindings.findChildViewById(rootView, id);
            if (tvManuscript == null) {
                break missingId;
            }

            id = R.id.tvManuscriptClear;
            RTextView tvManuscriptClear = ViewBindings.findChildViewById(rootView, id);
            if (tvManuscriptClear == null) {
                break missingId;
            }

            id = R.id.tvManuscriptError;
            TextView tvManuscriptError = ViewBindings.findChildViewById(rootView, id);
            if (tvManuscriptError == null) {
                break missingId;
            }

            id = R.id.tvManuscriptExamples;
            RTextView tvManuscriptExamples = ViewBindings.findChildViewById(rootView, id);
            if (tvManuscriptExamples == null) {
                break missingId;
            }

            id = R.id.tvManuscriptNum;
            TextView tvManuscriptNum = ViewBindings.findChildViewById(rootView, id);
            if (tvManuscriptNum == null) {
                break missingId;
            }

            id = R.id.tvNext;
            RTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvRebuild;
            RTextView tvRebuild = ViewBindings.findChildViewById(rootView, id);
            if (tvRebuild == null) {
                break missingId;
            }

            id = R.id.tvSensitiveOne;
            TextView tvSensitiveOne = ViewBindings.findChildViewById(rootView, id);
            if (tvSensitiveOne == null) {
                break missingId;
            }

            id = R.id.tvSensitiveThree;
            TextView tvSensitiveThree = ViewBindings.findChildViewById(rootView, id);
            if (tvSensitiveThree == null) {
                break missingId;
            }

            id = R.id.tvSensitiveTwo;
            TextView tvSensitiveTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvSensitiveTwo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWriting;
            RTextView tvWriting = ViewBindings.findChildViewById(rootView, id);
            if (tvWriting == null) {
                break missingId;
            }

            id = R.id.tvWritingError;
            TextView tvWritingError = ViewBindings.findChildViewById(rootView, id);
            if (tvWritingError == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast makes a root of any other type
            // fail here with ClassCastException instead of producing a binding.
            return new ActivityProcedureBinding((ConstraintLayout) rootView, bridgeWebView,
                    clStepTwo, edDigest, imageManuscriptClean, ivDemo, ivStep, keywordFlowLayout,
                    llBottom, llFour, llStepFour, llStepOne, llStepThree, llStepTwo, nestedScroll,
                    rvOutline, rvType, tvAdd, tvBottomLink, tvChange, tvKeyword, tvKeywordError,
                    tvKeywordExamples, tvLast, tvManuscript, tvManuscriptClear, tvManuscriptError,
                    tvManuscriptExamples, tvManuscriptNum, tvNext, tvNum, tvRebuild, tvSensitiveOne,
                    tvSensitiveThree, tvSensitiveTwo, tvTitle, tvWriting, tvWritingError);
        }
        // getResourceName turns the numeric ID into its readable package:type/entry form, so in
        // the case above the message would end in id/edDigest.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers of bind and inflate never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
