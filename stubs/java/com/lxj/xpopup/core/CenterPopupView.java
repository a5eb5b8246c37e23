// Stand-in for XPopup 2.x (com.lxj.xpopup.core.CenterPopupView): a popup whose content sits in the middle
// of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
        implGravity = Gravity.CENTER;
    }
}
