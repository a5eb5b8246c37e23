// Stand-in for RWidgetHelper-AndroidX (com.ruffian.library.widget.RLinearLayout): a LinearLayout whose helper draws the RWidget
// background, border and corners.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends LinearLayout {
    private final RBaseHelper helper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RBaseHelper(this, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
