// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BasePopupView): the base of every popup. The content
// (getImplLayoutId) is inflated once, initPopupContent runs on the first show, and the popup is shown
// in a framework Dialog window over the activity, on a dimmed background that dismisses on a tap
// outside the content.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** Where the content sits in the window; the popup kinds set it. */
    protected int implGravity = Gravity.CENTER;
    private View popupImplView;
    private boolean created;
    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setOnClickListener(v -> {
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The inflated content; inflated on first use, so subclasses may bind it before the first show. */
    public View getPopupImplView() {
        if (popupImplView == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        }
        return popupImplView;
    }

    protected void initPopupContent() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    /** Lets a popup kind place its window (PartShadowPopupView opens under its anchor). */
    protected void placeWindow(Window window) {
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) return this;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            View content = getPopupImplView();
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.gravity = implGravity;
            if (implGravity == Gravity.FILL) params.width = params.height = LayoutParams.MATCH_PARENT;
            content.setClickable(true);
            addView(content, params);
            created = true;
            initPopupContent();
            if (callback != null) callback.onCreated(this);
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setCancelable(false);
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP
                        && !(popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this))
                        && popupInfo.isDismissOnBackPressed) {
                    dismiss();
                }
                return true;
            });
        }
        Window window = dialog.getWindow();
        window.setSoftInputMode(popupInfo.isMoveUpToKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (popupInfo.isLightStatusBar) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        placeWindow(window);
        if (callback != null) callback.beforeShow(this);
        dialog.show();
        // This only fades the content in, unlike XPopup, whose center popups scale in and bottom
        // popups slide in.
        if (popupInfo.animationDuration > 0) {
            popupImplView.setAlpha(0f);
            popupImplView.animate().alpha(1f).setDuration(popupInfo.animationDuration);
        }
        doAfterShow();
        return this;
    }

    /** True from show until dismiss. */
    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) return;
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        // The dialog closes at once with no exit animation, unlike XPopup, which animates out
        // before onDismiss.
        dialog.dismiss();
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            popupImplView = null;
            created = false;
        }
    }
}
