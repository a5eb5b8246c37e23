// Stand-in for RWidgetHelper-AndroidX (com.ruffian.library.widget.helper.RBaseHelper): draws the background
// of an R* view from the RWidget attributes (stubs/res/values/attrs.xml) and from the setters the app
// calls: a colour, a gradient (an @array of colours), or a drawable per state, with border and corners.
package com.ruffian.library.widget.helper;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ruffian.library.widget.R;

public class RBaseHelper {
    protected static final int NORMAL = 0, PRESSED = 1, UNABLE = 2, SELECTED = 3, CHECKED = 4;
    protected static final int[][] STATES = {{}, {android.R.attr.state_pressed}, {-android.R.attr.state_enabled},
            {android.R.attr.state_selected}, {android.R.attr.state_checked}};
    private static final int[] BACKGROUND = {R.styleable.RWidget_background_normal, R.styleable.RWidget_background_pressed,
            R.styleable.RWidget_background_unable, R.styleable.RWidget_background_selected,
            R.styleable.RWidget_background_checked};
    private static final int[] BORDER = {R.styleable.RWidget_border_color_normal, R.styleable.RWidget_border_color_pressed,
            R.styleable.RWidget_border_color_unable, R.styleable.RWidget_border_color_selected,
            R.styleable.RWidget_border_color_checked};

    protected final View view;
    private final int[][] backgroundColors = new int[5][];
    private final Drawable[] backgroundDrawables = new Drawable[5];
    private final Integer[] borderColors = new Integer[5];
    private int borderWidth, dashWidth, dashGap;
    private final float[] radii = new float[8];
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    /** Set once an attribute or a setter asks for a drawn background; until then android:background stays. */
    private boolean active;

    public RBaseHelper(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RWidget);
        for (int state = NORMAL; state <= CHECKED; state++) {
            readBackground(a, BACKGROUND[state], state);
            if (a.hasValue(BORDER[state])) {
                borderColors[state] = a.getColor(BORDER[state], 0);
                active = true;
            }
        }
        if (a.hasValue(R.styleable.RWidget_gradient_orientation)) {
            orientation = GradientDrawable.Orientation.values()[a.getInt(R.styleable.RWidget_gradient_orientation, 6)];
        }
        // Only border_width_normal is read, and every state's border uses that one width, unlike
        // RWidgetHelper, which also reads per-state widths such as border_width_pressed.
        borderWidth = a.getDimensionPixelSize(R.styleable.RWidget_border_width_normal, 0);
        dashWidth = a.getDimensionPixelSize(R.styleable.RWidget_border_dash_width, 0);
        dashGap = a.getDimensionPixelSize(R.styleable.RWidget_border_dash_gap, 0);
        float radius = a.getDimension(R.styleable.RWidget_corner_radius, 0);
        int[] corners = {R.styleable.RWidget_corner_radius_top_left, R.styleable.RWidget_corner_radius_top_right,
                R.styleable.RWidget_corner_radius_bottom_right, R.styleable.RWidget_corner_radius_bottom_left};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = radii[2 * i + 1] = a.getDimension(corners[i], radius);
        }
        a.recycle();
        if (active) applyBackground();
    }

    private void readBackground(TypedArray a, int index, int state) {
        TypedValue value = a.peekValue(index);
        if (value == null || value.type == TypedValue.TYPE_NULL) return;
        active = true;
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            backgroundColors[state] = new int[]{value.data};
            return;
        }
        int id = value.type == TypedValue.TYPE_REFERENCE ? value.data : value.resourceId;
        if ("array".equals(view.getResources().getResourceTypeName(id))) {
            TypedArray colors = view.getResources().obtainTypedArray(id);
            int[] gradient = new int[colors.length()];
            for (int i = 0; i < gradient.length; i++) gradient[i] = colors.getColor(i, 0);
            colors.recycle();
            backgroundColors[state] = gradient;
        } else {
            backgroundDrawables[state] = a.getDrawable(index);
        }
    }

    protected void applyBackground() {
        active = true;
        StateListDrawable drawable = new StateListDrawable();
        for (int state : new int[]{UNABLE, CHECKED, SELECTED, PRESSED}) {
            if (backgroundColors[state] != null || backgroundDrawables[state] != null || borderColors[state] != null) {
                drawable.addState(STATES[state], stateDrawable(state));
            }
        }
        drawable.addState(STATES[NORMAL], stateDrawable(NORMAL));
        view.setBackground(drawable);
    }

    /** A state without a background of its own takes the normal one, and likewise for the border colour. */
    private Drawable stateDrawable(int state) {
        int from = backgroundColors[state] != null || backgroundDrawables[state] != null ? state : NORMAL;
        if (backgroundDrawables[from] != null) return backgroundDrawables[from];
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = backgroundColors[from];
        if (colors != null && colors.length > 1) {
            drawable.setOrientation(orientation);
            drawable.setColors(colors);
        } else if (colors != null && colors.length == 1) {
            drawable.setColor(colors[0]);
        }
        Integer border = borderColors[state] != null ? borderColors[state] : borderColors[NORMAL];
        if (border != null && borderWidth > 0) drawable.setStroke(borderWidth, border, dashWidth, dashGap);
        drawable.setCornerRadii(radii.clone());
        return drawable;
    }

    public int getBackgroundColorNormal() {
        return backgroundColors[NORMAL] != null ? backgroundColors[NORMAL][0] : 0;
    }

    /**
     * This stub has background and border setters only for the normal state, unlike RWidgetHelper,
     * which also has them for pressed, unable, selected and checked.
     */
    public void setBackgroundColorNormal(int color) {
        setBackgroundColorNormalArray(new int[]{color});
    }

    /** Two or more colours draw a gradient in gradient_orientation (left to right by default). */
    public void setBackgroundColorNormalArray(int[] colors) {
        backgroundColors[NORMAL] = colors;
        backgroundDrawables[NORMAL] = null;
        applyBackground();
    }

    public void setBackgroundDrawableNormal(Drawable drawable) {
        backgroundDrawables[NORMAL] = drawable;
        backgroundColors[NORMAL] = null;
        applyBackground();
    }

    public int getBorderColorNormal() {
        return borderColors[NORMAL] != null ? borderColors[NORMAL] : 0;
    }

    public void setBorderColorNormal(int color) {
        borderColors[NORMAL] = color;
        applyBackground();
    }

    public int getBorderWidthNormal() {
        return borderWidth;
    }

    public void setBorderWidthNormal(int width) {
        borderWidth = width;
        applyBackground();
    }
}
