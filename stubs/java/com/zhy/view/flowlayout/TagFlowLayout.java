// Stand-in for hongyang FlowLayout (com.zhy.view.flowlayout.TagFlowLayout): a FlowLayout filled from a
// TagAdapter. Each tag view is wrapped in a TagView; a tap selects or unselects the tag (at most max_select
// tags, -1 for any number, 0 for none; with 1 a tap moves the selection) and then calls the tag click
// listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final int maxSelect;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = tagView(adapter, i);
            TagView frame = new TagView(getContext());
            ViewGroup.LayoutParams params = tagView.getLayoutParams();
            // the tag's own margins go to its frame
            frame.setLayoutParams(params instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) params) : generateDefaultLayoutParams());
            frame.addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            int position = i;
            frame.setOnClickListener(v -> {
                toggle(frame);
                if (onTagClickListener != null) onTagClickListener.onTagClick(frame, position, this);
            });
            addView(frame);
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void toggle(TagView tag) {
        if (tag.isSelected()) {
            tag.setSelected(false);
            return;
        }
        int selected = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) selected++;
        }
        if (maxSelect == 1) {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
            tag.setSelected(true);
        } else if (maxSelect < 0 || selected < maxSelect) {
            tag.setSelected(true);
        }
    }
}
