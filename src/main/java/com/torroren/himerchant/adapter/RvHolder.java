/*
 * Row holder whose setters find a child view by id, cache it for later binds, act on it and return
 * the holder so calls chain.
 */
package com.torroren.himerchant.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of an RvAdapter, with setters by view id.
 */
public class RvHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RvHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int id) {
        // The first lookup of an id walks itemView; later binds of the recycled row reuse the
        // cached view.
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public RvHolder setText(int id, CharSequence text) {
        // The id must name a TextView in this row, or the unchecked cast from getView fails on
        // this assignment.
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public RvHolder setChecked(int id, boolean checked) {
        Checkable view = getView(id);
        view.setChecked(checked);
        return this;
    }

    public RvHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
