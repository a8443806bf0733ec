/*
 * Fragment showing a horizontal list of Price.DetailListBean entries through PriceAdapter, backed
 * by one list that it owns and refills in place. It registers with the default EventBus in
 * onCreate and unregisters in onDestroy, so bean events reach it on the main thread for its whole
 * lifetime. setData copies new entries into the list only after onViewCreated has built the
 * adapter. When a bean is posted whose id is not in this list, every entry here is deselected, so
 * a selection made in another list clears this one.
 */
package com.torroren.himerchant.core.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.core.member.adapter.PriceAdapter;
import com.torroren.himerchant.core.member.entity.Price;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * This instance is handed to the adapter in onViewCreated, and setData refills it instead of
     * replacing it.
     */
    private List<Price.DetailListBean> detailListBeanList = new ArrayList<>();
    private PriceAdapter priceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the view exists, so onEvent can run while priceAdapter is
        // still null. The exception this raises there is swallowed by its catch.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        priceAdapter = new PriceAdapter(detailListBeanList);
        recyclerView.setAdapter(priceAdapter);
    }

    /**
     * Called before onViewCreated, it does nothing and the passed data is not kept. Otherwise it
     * replaces the contents: an old list of 3 entries plus a new list of 2 leaves exactly those 2,
     * and the adapter then redraws.
     */
    public void setData(List<Price.DetailListBean> detailListBeanList) {
        if (priceAdapter != null) {
            this.detailListBeanList.clear();
            this.detailListBeanList.addAll(detailListBeanList);
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the selection here when the selected item belongs to another list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Price.DetailListBean detailListBean) {
        // A null posted bean or a null id throws NullPointerException, which the empty catch
        // ignores, leaving every select flag unchanged.
        try {
            boolean orderExist = false;
            // Linear scan by id equality. A match means the selected bean belongs to this list,
            // and nothing here is changed.
            for (Price.DetailListBean detailListBeanData : detailListBeanList) {
                if (detailListBean.id.equals(detailListBeanData.id)) {
                    orderExist = true;
                    break;
                }
            }
            // Example: a posted id "B7" that is not among this list's ids sets every select flag
            // here to false, and the list is redrawn.
            if (!orderExist) {
                for (Price.DetailListBean detailListBeanData : detailListBeanList) {
                    detailListBeanData.select = false;
                }
                priceAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep a reference to
        // the destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
