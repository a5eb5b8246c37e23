// Stand-in for RWidgetHelper-AndroidX (com.ruffian.library.widget.helper.RTextViewHelper): the helper of
// RTextView, REditText and RCheckBox. On top of the background it sets the text colour per state and the
// left/top/right/bottom icons (normal, selected, checked) from the RWidget attributes and the setters.
package com.ruffian.library.widget.helper;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.R;

public class RTextViewHelper extends RBaseHelper {
    private static final int[] TEXT = {R.styleable.RWidget_text_color_normal, R.styleable.RWidget_text_color_pressed,
            R.styleable.RWidget_text_color_unable, R.styleable.RWidget_text_color_selected,
            R.styleable.RWidget_text_color_checked};
    /** [state][side], state NORMAL, SELECTED or CHECKED, side left, top, right, bottom. */
    private static final int[][] ICON = new int[5][];

    static {
        ICON[NORMAL] = new int[]{R.styleable.RWidget_icon_normal_left, R.styleable.RWidget_icon_normal_top,
                R.styleable.RWidget_icon_normal_right, R.styleable.RWidget_icon_normal_bottom};
        ICON[SELECTED] = new int[]{R.styleable.RWidget_icon_selected_left, R.styleable.RWidget_icon_selected_top,
                R.styleable.RWidget_icon_selected_right, R.styleable.RWidget_icon_selected_bottom};
        ICON[CHECKED] = new int[]{R.styleable.RWidget_icon_checked_left, R.styleable.RWidget_icon_checked_top,
                R.styleable.RWidget_icon_checked_right, R.styleable.RWidget_icon_checked_bottom};
    }

    private final Integer[] textColors = new Integer[5];
    private final Drawable[][] icons = new Drawable[5][4];
    /** Sides whose icon this helper owns; the others keep android:drawableXxx. */
    private final boolean[] iconSides = new boolean[4];
    private final int iconWidth, iconHeight;

    public RTextViewHelper(TextView view, AttributeSet attrs) {
        super(view, attrs);
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RWidget);
        boolean text = false, icon = false;
        for (int state = NORMAL; state <= CHECKED; state++) {
            if (a.hasValue(TEXT[state])) {
                textColors[state] = a.getColor(TEXT[state], 0);
                text = true;
            }
            if (ICON[state] == null) continue;
            for (int side = 0; side < 4; side++) {
                if (a.hasValue(ICON[state][side])) {
                    icons[state][side] = a.getDrawable(ICON[state][side]);
                    iconSides[side] = icon = true;
                }
            }
        }
        iconWidth = a.getDimensionPixelSize(R.styleable.RWidget_icon_width, 0);
        iconHeight = a.getDimensionPixelSize(R.styleable.RWidget_icon_height, 0);
        a.recycle();
        if (text) applyTextColor();
        if (icon) applyIcons();
    }

    private void applyTextColor() {
        TextView textView = (TextView) view;
        int normal = textColors[NORMAL] != null ? textColors[NORMAL] : textView.getCurrentTextColor();
        int count = 0;
        int[][] states = new int[5][];
        int[] colors = new int[5];
        for (int state : new int[]{UNABLE, CHECKED, SELECTED, PRESSED}) {
            if (textColors[state] != null) {
                states[count] = STATES[state];
                colors[count++] = textColors[state];
            }
        }
        states[count] = STATES[NORMAL];
        colors[count++] = normal;
        textView.setTextColor(new ColorStateList(java.util.Arrays.copyOf(states, count), java.util.Arrays.copyOf(colors, count)));
    }

    private void applyIcons() {
        TextView textView = (TextView) view;
        Drawable[] current = textView.getCompoundDrawables();
        for (int side = 0; side < 4; side++) {
            if (!iconSides[side]) continue;
            Drawable normal = icons[NORMAL][side], selected = icons[SELECTED][side], checked = icons[CHECKED][side];
            Drawable icon = normal;
            if (selected != null || checked != null) {
                StateListDrawable list = new StateListDrawable();
                if (checked != null) list.addState(STATES[CHECKED], checked);
                if (selected != null) list.addState(STATES[SELECTED], selected);
                if (normal != null) list.addState(STATES[NORMAL], normal);
                icon = list;
            }
            if (icon != null) {
                Drawable sized = normal != null ? normal : selected != null ? selected : checked;
                icon.setBounds(0, 0, iconWidth > 0 ? iconWidth : sized.getIntrinsicWidth(),
                        iconHeight > 0 ? iconHeight : sized.getIntrinsicHeight());
            }
            current[side] = icon;
        }
        textView.setCompoundDrawables(current[0], current[1], current[2], current[3]);
    }

    public int getTextColorNormal() {
        return textColors[NORMAL] != null ? textColors[NORMAL] : ((TextView) view).getCurrentTextColor();
    }

    /**
     * This stub has a text colour setter only for the normal state, unlike RWidgetHelper, which
     * also has setters for the pressed, unable, selected and checked colours.
     */
    public void setTextColorNormal(int color) {
        textColors[NORMAL] = color;
        applyTextColor();
    }

    public void setIconNormalLeft(Drawable icon) {
        icons[NORMAL][0] = icon;
        iconSides[0] = true;
        applyIcons();
    }

    public void setIconNormalRight(Drawable icon) {
        icons[NORMAL][2] = icon;
        iconSides[2] = true;
        applyIcons();
    }
}
