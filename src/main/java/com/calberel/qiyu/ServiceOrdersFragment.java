/*
 * Shows the paged service orders inside the parent HistoryAndOrderServiceDialog and passes the
 * picked order to the dialog's card-click callback. initView builds an adapter over the very list
 * object held in viewModel.orderList, so the view model changes that list in place and this
 * fragment only calls notifyDataSetChanged. initData watches the view model's events to toggle the
 * empty state, stop the refresh or load-more spinners and turn load-more on or off. It then asks
 * for the first page.
 */
package com.calberel.qiyu;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.BR;
import com.calberel.R;
import com.calberel.base.AbstractFragment;
import com.calberel.base.RecyclerAdapter;
import com.calberel.base.SmoothRecyclerAdapter;
import com.calberel.databinding.FragmentHistoryOrderServiceBinding;
import com.calberel.databinding.ItemServiceOrderBinding;

public class ServiceOrdersFragment extends AbstractFragment<FragmentHistoryOrderServiceBinding, ServiceOrdersViewModel> {

    private RecyclerAdapter<ServiceOrder, ItemServiceOrderBinding> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_order_service;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter keeps the list instance from orderList.get(), so the view model must clear
        // and refill that same instance rather than replace it.
        mAdapter = new SmoothRecyclerAdapter<ServiceOrder, ItemServiceOrderBinding>(getActivity(), this, viewModel.orderList.get(), R.layout.item_service_order) {
            @Override
            public void convert(ItemServiceOrderBinding binding, ServiceOrder entity, int position, int dataPosition) {
                // lastPosition is true only for the final row, e.g. position 4 in a 5-order list.
                binding.setVariable(BR.lastPosition,
                        position == viewModel.orderList.get().size() - 1);
                super.convert(binding, entity, position, dataPosition);
                if (entity.showGift && entity.giftList.size() > 0) {
                    // Gift views are removed first so a recycled row does not keep gifts from the
                    // order it showed before.
                    binding.giftLl.removeAllViews();
                    try {
                        for (Gift gift : entity.giftList) {
                            // Passing true attaches each inflated gift view to giftLl; a context
                            // that is not a QiYuServiceActivity throws, and the catch just prints
                            // it.
                            ViewDataBinding giftBinding = DataBindingUtil.inflate(
                                    ((QiYuServiceActivity) context).getLayoutInflater(),
                                    R.layout.item_gift_shop_detail,
                                    binding.giftLl,
                                    true);
                            giftBinding.setVariable(BR.viewModel, gift);
                            giftBinding.setLifecycleOwner(lifecycleOwner);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        dataBinding.recyclerView.setAdapter(mAdapter);
        // Hands the clicked order to the dialog's callback and then closes the dialog; nothing
        // happens when no callback is set.
        mAdapter.setOnItemClickListener((position, entity) -> {
            if (getClick() != null) {
                getClick().cardClick(null, entity);
                if (getParentFragment() instanceof HistoryAndOrderServiceDialog) {
                    ((HistoryAndOrderServiceDialog) getParentFragment()).dismissAllowingStateLoss();
                }
            }
        });
        dataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getOrderList(false));
        dataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.getOrderList(true));
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel.orderList.observe(this, serviceOrders -> {
            if (serviceOrders.size() == 0) {
                viewModel.emptyData.setValue(true);
            } else {
                viewModel.emptyData.setValue(false);
            }
            mAdapter.notifyDataSetChanged();
        });
        viewModel.finishRefreshEvent.observe(this, dirty -> {
            dataBinding.refreshLayout.finishRefresh();
        });
        viewModel.finishLoadMoreEvent.observe(this, dirty -> {
            dataBinding.refreshLayout.finishLoadMore();
        });
        // Load-more stays off while the list is empty, even if the server reports more pages.
        viewModel.more.observe(this, hasMore -> dataBinding.refreshLayout.setEnableLoadMore(hasMore && !viewModel.orderList.get().isEmpty()));

        // First load runs as a refresh, so page starts at "0".
        viewModel.getOrderList(true);
    }

    /**
     * Casts the parent fragment without checking, so this fragment must be hosted by a
     * HistoryAndOrderServiceDialog.
     */
    private HistoryAndOrderServiceDialog.OnCardClick getClick() {
        return ((HistoryAndOrderServiceDialog) getParentFragment()).getOnCardClick();
    }
}
