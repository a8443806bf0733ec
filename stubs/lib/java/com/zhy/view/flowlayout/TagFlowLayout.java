// Stand-in for FlowLayout (com.zhy.view.flowlayout): wrapping rows of tags from a TagAdapter; a click on an
// enabled tag toggles its selection (any number may be selected).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mAdapter;
    private final Set<Integer> mSelected = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mAdapter = adapter;
        mSelected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = makeView(adapter, i);
            // A click only toggles the selection, with no cap and no tag-click listener to tell;
            // the library honours max_select and OnTagClickListener.
            tag.setOnClickListener(v -> toggle(position, tag));
            addView(tag);
        }
    }

    private <T> View makeView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void toggle(int position, View tag) {
        if (mSelected.remove(position)) {
            mAdapter.unSelected(position, tag);
        } else {
            mSelected.add(position);
            mAdapter.onSelected(position, tag);
        }
    }
}
