// Stand-in for the BaseQuickAdapter copy in com.github.library: the same 2.x adapter API as com.chad.library's,
// whose code it reuses (nested listener types included); its rows get this package's BaseViewHolder.
package com.github.library;

import android.view.View;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends com.chad.library.adapter.base.BaseQuickAdapter<T, K> {

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }
}
