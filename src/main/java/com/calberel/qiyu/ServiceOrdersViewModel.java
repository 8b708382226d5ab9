/*
 * Loads service orders page by page for ServiceOrdersFragment and keeps the results in one list
 * that the fragment's adapter shares. page holds the offset string that the server returned last.
 * A refresh resets it to "0", and a load-more reuses it. Each finished request fires the finish
 * event that matches how the request was started.
 */
package com.calberel.qiyu;

import android.app.Application;

import com.calberel.base.AbstractViewModel;
import com.calberel.http.callback.HttpCallback;
import com.calberel.http.repository.OrderRepository;
import com.calberel.support.DataEvent;
import com.calberel.support.UiEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ServiceOrdersViewModel extends AbstractViewModel {

    public DataEvent<List<ServiceOrder>> orderList = new DataEvent<>(new ArrayList<>());
    public DataEvent<Boolean> emptyData = new DataEvent<>(true);
    public UiEvent<Void> finishRefreshEvent = new UiEvent<>();
    public UiEvent<Void> finishLoadMoreEvent = new UiEvent<>();
    public DataEvent<Boolean> more = new DataEvent<>(true);
    /**
     * Server-given offset for the next page, not a page count; "0" means start from the top.
     */
    public String page = "0";

    public ServiceOrdersViewModel(Application application) {
        super(application);
    }

    public void getOrderList(boolean refresh) {
        // Load-more is ignored once the server has reported no more pages; a refresh always goes
        // through.
        if (!more.get() && !refresh) {
            return;
        }
        if (refresh) {
            page = "0";
        }
            Call call = OrderRepository.getInstance().getServiceOrderList(page, 20, new HttpCallback<ServiceOrderResult>() {
                @Override
                public void onSuccess(Call call, ServiceOrderResult result) {
                    // The list is cleared inside the callback, not before the request, so the old
                    // rows stay on screen until the new page arrives.
                    List<ServiceOrder> localList = result.toLocal();
                    if (refresh) {
                        orderList.get().clear();
                    }
                    if (localList.size() > 0) {
                        orderList.get().addAll(localList);
                    }
                    // Fires the fragment's observer, which updates emptyData and redraws the
                    // adapter.
                    orderList.notifyDataChanged();
                    page = result.data.offset;
                    more.setValue(result.data.more);
                }

                @Override
                public void onFinish() {
                    // The finish event picks the spinner to stop from how the call began, refresh
                    // or load-more.
                    hideLoading();
                    if (refresh) {
                        finishRefreshEvent.call();
                    } else {
                        finishLoadMoreEvent.call();
                    }
                }
            });
            enqueueRequest(call);
    }

}
