// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BottomPopupView): a popup whose content sits at the bottom
// of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
        // There is no drag-to-dismiss here, unlike XPopup's BottomPopupView, where enableDrag
        // turns it on.
        implGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
