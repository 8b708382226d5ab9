/*
 * Binding-based RecyclerView adapter that lays rows out in order: an optional header at position
 * 0, the data items, an optional empty-view row when the list is empty, and an optional footer at
 * the last position. Every data row is inflated from one layout and bound by convert, which sets
 * the item as the layout variable; header, footer and empty rows reuse the single View instances
 * given to the setters. Adapter positions map to list indexes through getDataPosition. Click
 * listeners report the position and item as they stand at the moment of the click. In a grid,
 * non-content rows span the full width.
 */
package com.calberel.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.BR;
import com.calberel.R;
import com.calberel.util.BLog;

import java.util.List;

/**
 * @param <T> 实体类型
 * @param <V> 布局实体
 */
public class RecyclerAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder<V>> {

    /**
     * View type codes; SmoothRecyclerAdapter also returns the header, footer and empty codes as
     * item ids.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CONTENT = 2;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_EMPTY = 4;
    public static final int TYPE_GROUP = 5;

    protected int layoutId;
    protected LayoutInflater inflater;
    protected List<T> data;
    protected Context context;
    protected LifecycleOwner lifecycleOwner;

    protected View headerView;
    protected View footerView;
    protected View emptyView;

    protected OnLongClickListener<T> longClickListener;
    protected OnItemClickListener<T> itemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> onClickListener) {
        this.itemClickListener = onClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener<T> onLongClickListener) {
        this.longClickListener = onLongClickListener;
    }

    public RecyclerAdapter(Context context, LifecycleOwner lifecycleOwner, List<T> data, @LayoutRes int layoutResId) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.layoutId = layoutResId;
    }


    public void setHeaderView(View view) {
        // Setting the same view again is logged and skipped, avoiding a needless full refresh.
        if (headerView == view) {
            BLog.d("recycler", "重复添加header");
            return;
        }
        this.headerView = view;
        notifyDataSetChanged();
    }

    public void setFooterView(View view) {
        if (footerView == view) {
            BLog.d("recycler", "重复添加footer");
            return;
        }
        this.footerView = view;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /**
     * The empty row sits right after the header: position 0 without a header, 1 with one, and only
     * while the data list is empty.
     */
    protected boolean isEmptyView(int position) {
        return emptyView != null
                && data.isEmpty()
                && (headerView == null && position == 0 || headerView != null && position == 1);
    }

    protected boolean isHeaderView(int position) {
        return headerView != null && position == 0;
    }

    protected boolean isFooterView(int position) {
        // Example: a header, a footer and three items give five rows, so the footer is position 4.
        return footerView != null && position == getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer are checked before the empty row, so with no header and an empty list,
        // position 0 is the empty row and position 1 the footer.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        if (isEmptyView(position)) {
            return TYPE_EMPTY;
        }
        return TYPE_CONTENT;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Example: with a span count of 3, content rows take 1 span and other rows all 3.
                @Override
                public int getSpanSize(int position) {
                    // header、footer和空布局独占一行
                    return getItemViewType(position) == TYPE_CONTENT ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_HEADER: {
                // A header view may still be attached to this RecyclerView from an earlier holder;
                // a view with a parent cannot be added again, so it is detached first.
                if (headerView.getParent() == parent) {
                    parent.removeView(headerView);
                }
                view = headerView;
                break;
            }
            case TYPE_FOOTER: {
                if (footerView.getParent() == parent) {
                    parent.removeView(footerView);
                }
                view = footerView;
                break;
            }
            case TYPE_EMPTY: {
                if (emptyView.getParent() == parent) {
                    parent.removeView(emptyView);
                }
                view = emptyView;
                break;
            }
            default: {
                // Content rows are inflated fresh from layoutId without attaching to the parent.
                view = inflater.inflate(layoutId, parent, false);
            }
        }
        return new RecyclerViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder<V> holder, int position) {
        // Header, footer and empty rows carry no item, so binding stops before any data lookup.
        if (headerView != null && position == 0) {
            return;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return;
        }
        if (isEmptyView(position)) {
            return;
        }
        final int dataPosition = getDataPosition(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Clicks within 500 ms of the last accepted click are dropped: with an accepted
                // click at 1000 ms, one at 1300 ms is ignored and one at 1600 ms passes, since the
                // tag only moves forward on accepted clicks.
                Long previousTime = (Long) v.getTag(R.id.tag_click_time);
                Long currentTime = System.currentTimeMillis();
                if (previousTime != null && (currentTime - previousTime < 500)) {
                    BLog.d("click", "重复点击，间隔：" + (currentTime - previousTime));
                    return;
                }
                v.setTag(R.id.tag_click_time, currentTime);
                // Passes the row's adapter position and item as they are at the click, as rows
                // above may have been removed or inserted without this row being bound again.
                int current = holder.getBindingAdapterPosition();
                // NO_POSITION means the row is no longer in the adapter, so no click is reported.
                if (current != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(current, data.get(getDataPosition(current)));
                }
            });
        }
        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int current = holder.getBindingAdapterPosition();
                // Returning false when the row has no position leaves the long press unconsumed.
                return current != RecyclerView.NO_POSITION && longClickListener.onLongClick(current, data.get(getDataPosition(current)));
            });
        }
        convert(holder.dataBinding, data.get(dataPosition), position, dataPosition);
    }

    /**
     * 子类有特殊需要可以重新该方法
     *
     * @param binding      布局实体
     * @param item         数据项
     * @param position     item的位置，并不是数据的位置
     * @param dataPosition 数据的位置
     */
    public void convert(V binding, T item, int position, int dataPosition) {
        // The same variable id the base screens use for the view model; here it receives the
        // item.
        binding.setVariable(BR.viewModel, item);
        // Gives the item layout a lifecycle owner so LiveData it binds to can update the row.
        binding.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public int getItemCount() {
        // Example: a header and an empty view with an empty list give 2 rows; adding a footer
        // makes 3.
        int count = 0;
        if (headerView != null) {
            count += 1;
        }
        if (footerView != null) {
            count += 1;
        }
        if (emptyView != null && data.isEmpty()) {
            count += 1;
        }
        count += data.size();
        return count;
    }

    /**
     * 根据子类的数据结构可能需要重新一下一些方法，如果结构更复杂，可以把部分方法修饰符改为public，子类可以重定义
     */

    public T getDataItem(int dataPosition) {
        // Out-of-range indexes give null, for instance -1 for the header position.
        if (dataPosition < 0 || dataPosition > data.size() - 1) {
            return null;
        }
        return data.get(dataPosition);
    }

    public int getDataSize() {
        return data.size();
    }

    /**
     * 根据当前适配器中包含元素的位置来获取所代表数据的下标
     * e.g 带有头部时，index 0 在data中是没有的，因此应该登记为 -1 在index 1来的才是0
     *
     * @param position 适配器中的下标
     * @return 数据下标
     */
    public int getDataPosition(int position) {
        // Example: with a header, position 3 maps to data index 2.
        return headerView != null ? position - 1 : position;
    }

    public void setData(List<T> data) {
        // Only replaces the list; no notify call is made here, so the caller must refresh the
        // adapter.
        this.data = data;
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id; stable ids are only enabled by SmoothRecyclerAdapter.
        return position;
    }


    public static class RecyclerViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public V dataBinding;

        public RecyclerViewHolder(View view) {
            super(view);
            // The binding is looked up once per holder and reused for every later bind.
            this.dataBinding = DataBindingUtil.bind(view);
        }
    }

    public interface OnItemClickListener<T> {

        void onItemClick(int position, T item);

    }

    public interface OnLongClickListener<T> {

        boolean onLongClick(int position, T item);

    }

}
