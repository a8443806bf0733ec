package com.torroren.himerchant.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row handed to BaseRVAdapter.onBindVH; views are looked up on itemView.
 */
public class BaseRVHolder extends RecyclerView.ViewHolder {

    public BaseRVHolder(View itemView) {
        super(itemView);
    }
}
