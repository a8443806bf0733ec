/*
 * Adapts a list to RecyclerView rows from one layout: onCreateViewHolder inflates a plain RvHolder
 * per row, and onBindViewHolder hands the holder and the item at that position to the subclass's
 * realize.
 */
package com.torroren.himerchant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Plain RecyclerView adapter on one row layout; subclasses fill a row in realize.
 */
public abstract class RvAdapter<T, H extends RvHolder> extends RecyclerView.Adapter<H> {

    private final int mLayoutId;
    private final List<T> mData;

    public RvAdapter(int layoutId, List<T> data) {
        mLayoutId = layoutId;
        mData = data;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return (H) new RvHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        realize(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never reaches mData.get on null.
        return mData == null ? 0 : mData.size();
    }

    protected abstract void realize(H holder, T item);
}
