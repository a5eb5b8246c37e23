// Stand-in for RWidgetHelper-AndroidX (com.ruffian.library.widget.RCheckBox): a CheckBox whose helper draws the RWidget
// background, border and corners and sets its text colours and (checked) icons.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class RCheckBox extends AppCompatCheckBox {
    private final RTextViewHelper helper;

    public RCheckBox(Context context) {
        this(context, null);
    }

    public RCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RTextViewHelper(this, attrs);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
