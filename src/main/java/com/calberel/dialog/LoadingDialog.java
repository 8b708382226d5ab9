/*
 * Shows a loading dialog without a title. Its layout binding is created once and reused each time
 * the fragment builds its view, and setText changes the message shown.
 */
package com.calberel.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calberel.R;
import com.calberel.base.BaseDialogFragment;
import com.calberel.databinding.DialogLoadingBinding;

public class LoadingDialog extends BaseDialogFragment {
    private DialogLoadingBinding dataBinding;
    /**
     * Theme applied in onCreate together with STYLE_NO_TITLE.
     */
    private int style = R.style.AppDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only once keeps the same view across repeated shows of this fragment instance,
        // so it may still be attached to an earlier container.
        if (null == dataBinding) {
            dataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, container, false);
        }
        //防止重复进入时出现已有parent的错误
        ViewGroup parent = (ViewGroup) dataBinding.getRoot().getParent();
        if (null != parent) {
            parent.removeView(dataBinding.getRoot());
        }

        return dataBinding.getRoot();
    }

    /**
     * Works only after onCreateView has run; before that dataBinding is null and this throws
     * NullPointerException.
     */
    public void setText(CharSequence text) {
        dataBinding.text.setText(text);
    }
}
