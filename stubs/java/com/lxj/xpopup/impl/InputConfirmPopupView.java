// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.InputConfirmPopupView): the popup of
// XPopup.Builder.asInputConfirm. Besides the ConfirmPopupView fields it prefills et_input and hands the
// typed text to the confirm listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    protected CharSequence inputContent, hint;
    protected OnInputConfirmListener inputConfirmListener;

    /** bindLayoutId 0 means the default layout. */
    public InputConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout.xpopup_center_impl_input;
    }

    public void setInput(CharSequence inputContent, CharSequence hint, OnInputConfirmListener listener) {
        this.inputContent = inputContent;
        this.hint = hint;
        this.inputConfirmListener = listener;
    }

    public EditText getEditText() {
        return getPopupImplView().findViewById(R.id.et_input);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        EditText et = getEditText();
        et.setHint(hint);
        if (inputContent != null) {
            et.setText(inputContent);
            et.setSelection(et.getText().length());
        }
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(getEditText().getText().toString());
        dismiss();
    }
}
