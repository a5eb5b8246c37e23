// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.FullScreenPopupView): a popup whose content fills the
// screen, with no dimmed background of its own.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(@NonNull Context context) {
        super(context);
        implGravity = Gravity.FILL;
        setBackgroundColor(Color.TRANSPARENT);
    }
}
