package com.torroren.himerchant.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torroren.himerchant.R;

import java.util.List;

/**
 * Picture grid of a goods or campaign editor: the caller's list of image urls/paths, then one
 * "add" cell while fewer than countSize pictures are there. Read-only grids show the pictures
 * only. The list is the caller's own, so its changes show after notifyDataSetChanged.
 */
public class GridPictureAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mPictures;
    private boolean mReadOnly;
    private int mCountSize = 9;
    private AddListener mAddListener;
    private DeleteListener mDeleteListener;

    public GridPictureAdapter(Context context, List<String> pictures) {
        this(context, pictures, false);
    }

    public GridPictureAdapter(Context context, List<String> pictures, boolean readOnly) {
        mContext = context;
        mPictures = pictures;
        mReadOnly = readOnly;
    }

    /**
     * Most pictures the grid takes; the add cell hides once it is reached.
     */
    public void setCountSize(int countSize) {
        mCountSize = countSize;
    }

    public void setOnAddListener(AddListener listener) {
        mAddListener = listener;
    }

    public void setOnDeleteClickListener(DeleteListener listener) {
        mDeleteListener = listener;
    }

    @Override
    public int getCount() {
        int size = mPictures.size();
        if (mReadOnly || size >= mCountSize) {
            return Math.min(size, mCountSize);
        }
        return size + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < mPictures.size() ? mPictures.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_picture, parent, false);
        }
        ImageView ivPicture = convertView.findViewById(R.id.iv_picture);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
        // Callers remove a picture first and notify later, so a position past the list is the
        // add cell as well.
        if (position < mPictures.size()) {
            final String path = mPictures.get(position);
            Glide.with(mContext).load(path).into(ivPicture);
            ivDelete.setVisibility(mReadOnly ? View.GONE : View.VISIBLE);
            ivDelete.setOnClickListener(v -> {
                if (mDeleteListener != null) {
                    mDeleteListener.onDeleteClick(path, position);
                }
            });
            convertView.setOnClickListener(null);
        } else {
            Glide.with(mContext).clear(ivPicture);
            ivPicture.setImageResource(android.R.drawable.ic_input_add);
            ivDelete.setVisibility(View.GONE);
            convertView.setOnClickListener(v -> {
                if (mAddListener != null) {
                    mAddListener.onAddClick(null, position);
                }
            });
        }
        return convertView;
    }
}
