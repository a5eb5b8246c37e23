// Stand-in for hongyang FlowLayout (com.zhy.view.flowlayout.TagView): the frame TagFlowLayout puts around
// each tag view the adapter returns; selecting it selects the tag view inside (setSelected).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TagView extends FrameLayout {
    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }
}
