package com.torroren.himerchant.common;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws when the adapter's list changed without a matching notify call; that
 * layout pass is skipped instead of crashing.
 */
public class OKLinearLayoutManager extends LinearLayoutManager {

    public OKLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("OKLinearLayoutManager", "onLayoutChildren", e);
        }
    }
}
