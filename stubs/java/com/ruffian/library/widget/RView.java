// Stand-in for RWidgetHelper-AndroidX (com.ruffian.library.widget.RView): a View whose helper draws the RWidget
// background, border and corners.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RView extends View {
    private final RBaseHelper helper;

    public RView(Context context) {
        this(context, null);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RBaseHelper(this, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
