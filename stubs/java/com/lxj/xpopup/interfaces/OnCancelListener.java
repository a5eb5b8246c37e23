// Stand-in for XPopup 2.x (com.lxj.xpopup.interfaces.OnCancelListener): the cancel button of asConfirm and
// asInputConfirm.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
