// Stand-in for RWidgetHelper-AndroidX (com.ruffian.library.widget.REditText): an EditText whose helper draws the RWidget
// background, border and corners and sets its text colours and icons.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class REditText extends AppCompatEditText {
    private final RTextViewHelper helper;

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RTextViewHelper(this, attrs);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
