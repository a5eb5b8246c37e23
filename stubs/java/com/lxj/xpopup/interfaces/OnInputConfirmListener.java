// Stand-in for XPopup 2.x (com.lxj.xpopup.interfaces.OnInputConfirmListener): the confirm button of
// asInputConfirm, given the text typed into et_input.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
