/*
 * RecyclerAdapter with stable ids, where each data row's id comes from its item's getUniqueId.
 */
package com.calberel.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Objects;

/**
 * 以 BaseModel 的唯一id作为稳定id的 RecyclerAdapter
 *
 * @param <T> 数据实体
 * @param <V> 布局实体
 */
public class SmoothRecyclerAdapter<T extends BaseModel, V extends ViewDataBinding> extends RecyclerAdapter<T, V> {

    public SmoothRecyclerAdapter(Context context, LifecycleOwner lifecycleOwner, List<T> data, int layoutId) {
        super(context, lifecycleOwner, data, layoutId);
        // Stable ids must be switched on before the adapter has observers, hence in the
        // constructor.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        if (isEmptyView(position)) {
            return TYPE_EMPTY;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        T item = getDataItem(getDataPosition(position));
        // For an Integer, Objects.hashCode returns the value, so uniqueId 42 gives item id 42.
        return Objects.hashCode(item.getUniqueId());
    }

}
