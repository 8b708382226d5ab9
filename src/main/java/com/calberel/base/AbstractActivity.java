/*
 * Base activity that builds a screen from a data-binding layout and a view model whose class is
 * read from the subclass's second type argument. onCreate runs a fixed sequence: load the config,
 * create the view model, apply the status-bar settings, set the bound content view, then initView
 * and initData. Each hook can rely on what the earlier ones set. initView hands the view model to
 * an AbstractDelegate, which turns its UI events into navigation, dialogs, loading indicators and
 * toasts. onDestroy unbinds the layout and drops the delegate.
 */
package com.calberel.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.calberel.BR;
import com.calberel.R;
import com.calberel.config.Config;
import com.calberel.config.ConfigLoader;
import com.calberel.dialog.MessageDialog;

import java.lang.ref.SoftReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * {@link androidx.appcompat.app.AppCompatActivity}
 *
 * @param <V>  布局实体
 * @param <VM> 模型
 */
public abstract class AbstractActivity<V extends ViewDataBinding, VM extends AbstractViewModel> extends AppCompatActivity {

    protected V dataBinding;
    protected VM viewModel;
    protected AbstractDelegate delegate;
    protected Config config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ConfigLoader.getInstance().getConfig();
        // Created before initDataBinding and initView, which both hand it on to the binding and
        // the delegate.
        viewModel = createViewModel();
        initParam();
        initDataBinding();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataBinding != null) {
            dataBinding.unbind();
        }
        delegate = null;
    }


    protected void initView() {
        delegate = new AbstractDelegate(this, this, viewModel);
        delegate.bind();
        // Works only after initDataBinding has set the content view; layouts without a title_bar
        // view get no status-bar offset.
        View titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            ImmersionBar.setTitleBar(this, titleBar);
        }
    }

    protected void initParam() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The layout's view-model variable id; the fragment bases and RecyclerAdapter.convert use the
     * same one.
     */
    protected int getViewModelId() {
        return BR.viewModel;
    }

    protected abstract int getLayoutId();

    protected void initData() {

    }


    protected void initDataBinding() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        dataBinding.setVariable(getViewModelId(), viewModel);
        dataBinding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
    }


    protected VM createViewModel() {
        Type type = getClass().getGenericSuperclass();
        // Index 1 is VM; this cast holds only when the runtime class directly extends
        // AbstractActivity with concrete type arguments.
        Class<VM> viewModelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        return new ViewModelProvider(this).get(viewModelClass);
    }

    public SoftReference<MessageDialog> showDialog(MessageDialog.Builder builder) {
        return delegate.showDialog(builder);
    }
}
