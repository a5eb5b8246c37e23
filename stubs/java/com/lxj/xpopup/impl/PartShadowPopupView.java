// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.PartShadowPopupView): a drop-down popup that opens under
// the view given to XPopup.Builder.atView and dims only the screen below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        implGravity = Gravity.TOP;
    }

    @Override
    protected void placeWindow(Window window) {
        View anchor = popupInfo.atView;
        if (anchor == null) return;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Always opens below the anchor; XPopup opens above an anchor low on screen.
        int top = location[1] + anchor.getHeight();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        params.y = top;
        params.height = getResources().getDisplayMetrics().heightPixels - top;
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        window.setAttributes(params);
    }
}
