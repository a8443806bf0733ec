package com.torroren.himerchant.core.adapter;

/**
 * Tap on the "add picture" cell of a GridPictureAdapter.
 */
public interface AddListener {
    void onAddClick(String path, int position);
}
