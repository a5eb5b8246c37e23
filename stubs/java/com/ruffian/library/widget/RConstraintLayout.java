// Stand-in for RWidgetHelper-AndroidX (com.ruffian.library.widget.RConstraintLayout): a ConstraintLayout whose helper draws the RWidget
// background, border and corners.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RConstraintLayout extends ConstraintLayout {
    private final RBaseHelper helper;

    public RConstraintLayout(Context context) {
        this(context, null);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RBaseHelper(this, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
