// Stand-in for XPopup 2.x (com.lxj.xpopup.core.PopupInfo): the options XPopup.Builder collects for a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isMoveUpToKeyboard = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isLightStatusBar = false;
    public int animationDuration = 300;
    /** Kept for the Builder; these popups have no drag-to-dismiss gesture, so none can be dragged. */
    public boolean enableDrag = true;
    /** The view a PartShadowPopupView opens under. */
    public View atView;
    public XPopupCallback xPopupCallback;
}
