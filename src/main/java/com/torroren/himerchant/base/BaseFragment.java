/*
 * Fragment base that keeps the host context, and in onCreateView inflates the layout, binds
 * ButterKnife, runs the setup hooks and marks the view prepared; onDestroyView clears the flag and
 * the binding.
 */
package com.torroren.himerchant.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId, binds ButterKnife, runs initData, initView
 * and setListener, then sets isPrepared so visibility-driven reloads may touch the views.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    /**
     * True while the view exists.
     */
    protected boolean isPrepared;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host context to be an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        setListener();
        // Set only after the hooks, so code checking it sees views that are bound and set up.
        isPrepared = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so the flag never claims views that are gone.
        isPrepared = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }
}
