/*
 * Bottom-anchored dialog with two swipeable tabs, orders and browsed goods, each backed by a child
 * fragment. initView builds the pager and a tab strip, binds them so swipes and tab taps stay in
 * sync, and opens the tab given by the "position" argument. The child fragments read the
 * card-click callback from this dialog through getOnCardClick, so setOnCardClick must be called
 * before a card is tapped. The view model's close event dismisses the dialog.
 */
package com.calberel.qiyu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.calberel.R;
import com.calberel.base.AbstractDialogFragment;
import com.calberel.base.FragmentPagerAdapter;
import com.calberel.databinding.DialogHistoryAndOrderServiceBinding;
import com.calberel.model.ServiceShop;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HistoryAndOrderServiceDialog extends AbstractDialogFragment<DialogHistoryAndOrderServiceBinding, HistoryAndOrderServiceViewModel> {
    /**
     * Parallel to titles: entry i of titles labels fragment i, and the tab adapter reads titles by
     * that index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>(2);
    private ArrayList<String> titles = new ArrayList<>(2);
    private OnCardClick onCardClick;
    /**
     * Tab shown first: 0 (orders) unless the "position" argument gives another index, e.g. 1 opens
     * browsed goods.
     */
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_history_and_order_service;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //DialogFragment样式设置
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        // Order matters: index 0 is orders and index 1 browsed goods, matching titles and the
        // position argument.
        fragments.add(new ServiceOrdersFragment());
        fragments.add(new HistoryShopsFragment());
        titles.add("我的订单");
        titles.add("我浏览的商品");
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), fragments);
        dataBinding.serviceViewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count (2) keeps both pages alive, so switching tabs
        // does not rebuild them or reload their lists.
        dataBinding.serviceViewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#F01B1B"));
                simplePagerTitleView.setText(titles.get(index));
                // Tapping a title moves the pager to that tab's index; the binding below then
                // moves the indicator.
                simplePagerTitleView.setOnClickListener(v -> dataBinding.serviceViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#F01B1B"));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Fixed 20dp line in exact mode; at density 3 this is 60px.
                indicator.setLineWidth(dip2px(20));
                return indicator;
            }

            @Override
            public int getCount() {
                // Fixed at 2; titles.get(index) requires this never to exceed the titles list
                // size.
                return 2;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        dataBinding.serviceTabLayout.setNavigator(commonNavigator);
        // Binds pager scroll and selection callbacks to the tab strip so the indicator tracks
        // swipes.
        ViewPagerHelper.bind(dataBinding.serviceTabLayout, dataBinding.serviceViewPager);
        // Runs after binding so the indicator also starts on the requested tab.
        dataBinding.serviceViewPager.setCurrentItem(position);
        //关闭对话框
        viewModel.close.observe(this, nothing -> dismissAllowingStateLoss());
    }

    public void setOnCardClick(OnCardClick onCardClick) {
        this.onCardClick = onCardClick;
    }

    public OnCardClick getOnCardClick() {
        return onCardClick;
    }

    /**
     * Converts dp to pixels, rounding half up: 20dp at density 2.625 gives 52.5 + 0.5 = 53. Needs
     * an attached context.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnCardClick {
        /**
         * Receives either a shop or an order; the browsed-goods tab passes null for the order.
         */
        void cardClick(ServiceShop shop, ServiceOrder order);
    }

}
