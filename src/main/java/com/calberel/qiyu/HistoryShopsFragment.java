/*
 * Tab that lists goods the user has browsed, shown inside HistoryAndOrderServiceDialog. It renders
 * the view model's shopList in a RecyclerView and drives pull-to-refresh and paged load-more
 * through the view model. Tapping a card hands the shop to the parent dialog's callback and closes
 * the dialog.
 */
package com.calberel.qiyu;

import com.calberel.R;
import com.calberel.base.AbstractFragment;
import com.calberel.base.RecyclerAdapter;
import com.calberel.base.SmoothRecyclerAdapter;
import com.calberel.databinding.FragmentHistoryShopsBinding;
import com.calberel.databinding.ItemServiceShopBinding;
import com.calberel.model.ServiceShop;

public class HistoryShopsFragment extends AbstractFragment<FragmentHistoryShopsBinding, HistoryShopsViewModel> {

    private RecyclerAdapter<ServiceShop, ItemServiceShopBinding> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_shops;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter wraps the same list object the view model changes in place, so
        // notifyDataSetChanged in the list observer is enough to show new items.
        mAdapter = new SmoothRecyclerAdapter<>(getActivity(), this, viewModel.shopList.get(), R.layout.item_service_shop);
        dataBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, shop) -> {
            // With no callback set, the tap is ignored and the dialog stays open.
            if (getClick() != null) {
                getClick().cardClick(shop, null);
                if (getParentFragment() instanceof HistoryAndOrderServiceDialog) {
                    ((HistoryAndOrderServiceDialog) getParentFragment()).dismissAllowingStateLoss();
                }
            }
        });
        dataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getShopsList(false));
        dataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.getShopsList(true));
        // Load-more starts off; the more observer enables it once a page has arrived.
        dataBinding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel.shopList.observe(this, shops -> {
            // An empty list sets emptyData to true and any other size sets it to false.
            if (shops.size() == 0) {
                viewModel.emptyData.setValue(true);
            } else {
                viewModel.emptyData.setValue(false);
            }
            mAdapter.notifyDataSetChanged();
        });
        viewModel.finishRefreshEvent.observe(this, unused -> dataBinding.refreshLayout.finishRefresh());
        viewModel.finishLoadMoreEvent.observe(this, unused -> dataBinding.refreshLayout.finishLoadMore());
        // Load more only while more pages exist and the list is not empty
        viewModel.more.observe(this, more -> dataBinding.refreshLayout.setEnableLoadMore(more && !viewModel.shopList.get().isEmpty()));
        // The first load is a refresh, so page is reset to "0".
        viewModel.getShopsList(true);
    }

    private HistoryAndOrderServiceDialog.OnCardClick getClick() {
        // Looked up from the host dialog on each tap, so a callback set after this fragment was
        // created is still used.
        return ((HistoryAndOrderServiceDialog) getParentFragment()).getOnCardClick();
    }
}
