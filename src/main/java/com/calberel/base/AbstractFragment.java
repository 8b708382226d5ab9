/*
 * Base fragment that binds a data-binding layout to a view model taken from its second type
 * argument and forwards the model's UI events through an AbstractDelegate to the host activity.
 * The model is created in onAttach. The binding is made once, on the first onCreateView, and later
 * calls return the same root view, so initDataBinding, initView and initData run once per fragment
 * instance. A back event reaches the overridable back, which finishes the host activity by
 * default.
 */
package com.calberel.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calberel.BR;
import com.calberel.dialog.MessageDialog;

import java.lang.ref.SoftReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * {@link Fragment}
 *
 * @param <V>  布局实体
 * @param <VM> 模型
 */
public abstract class AbstractFragment<V extends ViewDataBinding, VM extends AbstractViewModel> extends Fragment {

    protected AppCompatActivity activity;
    protected V dataBinding;
    protected VM viewModel;
    protected AbstractDelegate delegate;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModel = createViewModel();
        activity = (AppCompatActivity) getActivity();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives the view: later calls skip inflation and the init steps.
        if (dataBinding == null) {
            dataBinding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
            initDataBinding();
            initView();
            initData();
        }
        // A view can have only one parent, so the cached root is detached from its previous
        // container before being returned.
        ViewGroup parent = (ViewGroup) dataBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(dataBinding.getRoot());
        }
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataBinding != null) {
            dataBinding.unbind();
        }
        delegate = null;
    }


    protected void initView() {
        delegate = new AbstractDelegate(activity, this, viewModel) {
            @Override
            protected void back() {
                // Forwards to the fragment's back so subclasses can override it.
                AbstractFragment.this.back();
            }
        };
        delegate.bind();
    }

    protected int getViewModelId() {
        return BR.viewModel;
    }

    protected void initDataBinding() {
        dataBinding.setVariable(getViewModelId(), viewModel);
        dataBinding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
    }

    protected abstract int getLayoutId();

    protected void initData() {

    }

    protected void initParam() {

    }

    protected VM createViewModel() {
        Type type = getClass().getGenericSuperclass();
        // Index 1 is VM; requires the runtime class to extend this class directly with concrete
        // type arguments.
        Class<VM> viewModelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        return new ViewModelProvider(this).get(viewModelClass);
    }

    /**
     * Returns false by default, meaning the press is not handled here.
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void back() {
        activity.finish();
    }

    public SoftReference<MessageDialog> showDialog(MessageDialog.Builder builder) {
        return delegate.showDialog(builder);
    }

}
