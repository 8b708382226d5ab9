/*
 * Loads the browsed-goods list page by page through ShopRepository and exposes it as observable
 * state: the list, an empty flag, whether more pages exist, and one-shot events that end refresh
 * or load-more. page holds the server's offset cursor between calls, and refresh resets it.
 */
package com.calberel.qiyu;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calberel.base.AbstractViewModel;
import com.calberel.http.callback.HttpCallback;
import com.calberel.http.repository.ShopRepository;
import com.calberel.model.ServiceShop;
import com.calberel.model.ServiceShopResult;
import com.calberel.support.DataEvent;
import com.calberel.support.UiEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HistoryShopsViewModel extends AbstractViewModel {

    public DataEvent<List<ServiceShop>> shopList = new DataEvent<>(new ArrayList<>());
    public DataEvent<Boolean> emptyData = new DataEvent<>(true);
    public UiEvent<Void> finishRefreshEvent = new UiEvent<>();
    public UiEvent<Void> finishLoadMoreEvent = new UiEvent<>();
    public DataEvent<Boolean> more = new DataEvent<>(true);
    /**
     * Cursor sent with each request; "0" asks for the first page, after which each response's
     * offset replaces it.
     */
    public String page = "0";

    public HistoryShopsViewModel(@NonNull Application application) {
        super(application);
    }

    public void getShopsList(boolean refresh) {
        // Load-more stops once the server reports no more pages, while a refresh always runs.
        if (!more.get() && !refresh) {
            return;
        }
        if (refresh) {
            page = "0";
        }
        enqueueRequest(ShopRepository.getInstance().getServiceShops(page, new HttpCallback<ServiceShopResult>() {
            @Override
            public void onFinish() {
                // Ends the spinner that matches this call, refresh or load-more.
                hideLoading();
                if (refresh) {
                    finishRefreshEvent.call();
                } else {
                    finishLoadMoreEvent.call();
                }
            }

            @Override
            public void onSuccess(Call call, ServiceShopResult response) {
                List<ServiceShop> localBeans = response.toLocal();
                if (refresh) {
                    // On refresh, the old items are cleared from the same list instance the
                    // adapter holds, before the new page is added.
                    shopList.get().clear();
                }
                if (localBeans.size() > 0) {
                    shopList.get().addAll(localBeans);
                }
                // Notified even when nothing was added, so observers still update the empty flag
                // and the adapter.
                shopList.notifyDataChanged();
                // For example, if the first page returns offset "20" and more true, the next
                // load-more sends "20".
                page = response.data.offset;
                more.setValue(response.data.more);
            }
        }));
    }
}
