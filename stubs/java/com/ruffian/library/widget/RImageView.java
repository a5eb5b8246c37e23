// Stand-in for RWidgetHelper-AndroidX (com.ruffian.library.widget.RImageView): an ImageView whose helper
// draws the RWidget background and border, and which clips its image to a circle (is_circle) or to
// corner_radius.
package com.ruffian.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends AppCompatImageView {
    private final RBaseHelper helper;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RBaseHelper(this, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RWidget);
        boolean circle = a.getBoolean(R.styleable.RWidget_is_circle, false);
        float radius = a.getDimension(R.styleable.RWidget_corner_radius, 0);
        a.recycle();
        if (circle || radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (circle) outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    else outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        }
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
