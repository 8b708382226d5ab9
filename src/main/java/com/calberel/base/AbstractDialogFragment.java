/*
 * Base dialog fragment that inflates a data-binding layout and binds it to a view model created
 * per fragment from the second type argument. It routes the model's UI events through an
 * AbstractDelegate. The model is made in onAttach and the dialog style is set in onCreate.
 * onCreateView inflates the layout and then runs initDataBinding, initView and initData in that
 * order. A back event dismisses this dialog rather than finishing the host activity.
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
import androidx.lifecycle.ViewModelProvider;

import com.calberel.BR;
import com.calberel.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * {@link BaseDialogFragment}
 *
 * @param <V>  布局实体
 * @param <VM> 模型
 */
public abstract class AbstractDialogFragment<V extends ViewDataBinding, VM extends AbstractViewModel> extends BaseDialogFragment {

    protected V dataBinding;
    protected VM viewModel;
    protected AppCompatActivity activity;
    protected AbstractDelegate delegate;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // ViewModelProvider(this) scopes the model to this fragment, so each dialog instance gets
        // its own.
        viewModel = createViewModel();
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.AppDialog);
        initParams();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike AbstractFragment, the binding is inflated anew on every onCreateView.
        dataBinding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
        initDataBinding();
        initView();
        initData();
        return dataBinding.getRoot();
    }

    private void initDataBinding() {
        dataBinding.setVariable(getViewModelId(), viewModel);
        dataBinding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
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
                dismiss();
            }
        };
        delegate.bind();
    }

    /**
     * Same view-model variable id as the other base classes.
     */
    protected int getViewModelId() {
        return BR.viewModel;
    }

    protected abstract int getLayoutId();

    protected void initData() {

    }

    protected void initParams() {

    }

    protected VM createViewModel() {
        Type type = getClass().getGenericSuperclass();
        // Index 1 is VM; the runtime class must directly extend this class with concrete type
        // arguments.
        Class<VM> viewModelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        return new ViewModelProvider(this).get(viewModelClass);
    }

}
