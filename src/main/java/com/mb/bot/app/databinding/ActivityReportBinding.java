/*
 * Binds the views of the activity_report layout. The inflate overloads create the view tree, and
 * bind collects the required children by ID into final fields, returning a binding only when every
 * one was found. A missing ID makes bind throw a NullPointerException naming it. The root must be
 * an RLinearLayout for the cast in bind to succeed.
 */
package com.mb.bot.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.bot.app.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityReportBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout rootView;

    @NonNull
    public final REditText etContact;

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final RecyclerView feedbackRv;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RTextView tvConfirm;

    @NonNull
    public final TextView tvNum;

    /**
     * Private and reached only from bind, which has already checked each argument for null.
     */
    private ActivityReportBinding(@NonNull RLinearLayout rootView, @NonNull REditText etContact,
            @NonNull EditText etMessage, @NonNull RecyclerView feedbackRv,
            @NonNull ImageView ivImage, @NonNull RTextView tvConfirm, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.etContact = etContact;
        this.etMessage = etMessage;
        this.feedbackRv = feedbackRv;
        this.ivImage = ivImage;
        this.tvConfirm = tvConfirm;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the lines below, so the inflated root rather than parent goes to
        // bind; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break leaves it naming the view that was not
        // found. For example, with no etMessage view, etContact is found first and the error names
        // etMessage.
        missingId: {
            id = R.id.etContact;
            REditText etContact = ViewBindings.findChildViewById(rootView, id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.etMessage;
            EditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.feedbackRv;
            RecyclerView feedbackRv = ViewBindings.findChildViewById(rootView, id);
            if (feedbackRv == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // A root that is not an RLinearLayout fails here with ClassCastException, even though
            // all lookups succeeded.
            return new ActivityReportBinding((RLinearLayout) rootView, etContact, etMessage,
                    feedbackRv, ivImage, tvConfirm, tvNum);
        }
        // Converts the numeric ID to its package:type/entry name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
