// Stand-in for RWidgetHelper-AndroidX (com.ruffian.library.widget.RRelativeLayout): a RelativeLayout whose helper draws the RWidget
// background, border and corners.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends RelativeLayout {
    private final RBaseHelper helper;

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RBaseHelper(this, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
