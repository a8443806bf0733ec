package com.torroren.himerchant.core.adapter;

/**
 * Tap on the delete mark of a picture in a GridPictureAdapter; path is the picture shown there.
 */
public interface DeleteListener {
    void onDeleteClick(String path, int position);
}
