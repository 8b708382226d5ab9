/*
 * Shows a message dialog configured through Builder: title, content, confirm and cancel texts,
 * content color, cancelability and a click listener. build() stores the builder in the fragment's
 * arguments, the builder itself as a Serializable and its four texts as separate CharSequence
 * entries. onCreate reads the builder back and copies the texts onto it. onCreateView then
 * inflates the layout and lets initView show only the parts that have text. Button clicks go to
 * the listener when one is set and otherwise just dismiss.
 */
package com.calberel.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calberel.R;
import com.calberel.base.BaseDialogFragment;
import com.calberel.databinding.DialogMessageBinding;

import java.io.Serializable;

//消息弹窗
public class MessageDialog extends BaseDialogFragment {
    private DialogMessageBinding dataBinding;
    private Builder builder;

    /**
     * The builder and its texts travel in the arguments Bundle, so a recreated fragment reads
     * them back in onCreate.
     */
    public static MessageDialog createDialog(Builder builder) {
        MessageDialog dialog = new MessageDialog();
        dialog.setArgs(builder);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialog);
        // Without arguments or a builder there is nothing to display, so the dialog dismisses
        // itself and stops.
        if (null == getArguments()) {
            dismiss();
            return;
        }
        builder = (Builder) getArguments().getSerializable("builder");
        if (null == builder) {
            dismiss();
            return;
        }
        // The texts are transient on Builder, so a builder that went through serialization comes
        // back with them null; they are restored here from their own entries. The listener is
        // transient too and has no such entry, so after that round trip it stays null and the
        // buttons only dismiss.
        builder.title = getArguments().getCharSequence("title");
        builder.content = getArguments().getCharSequence("content");
        builder.confirm = getArguments().getCharSequence("confirm");
        builder.cancel = getArguments().getCharSequence("cancel");
        setCancelable(builder.cancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_message, container, false);
        initView();
        return dataBinding.getRoot();
    }

    private void initView() {
        // Each part is made visible only when its text is non-empty; a null or empty text leaves
        // the view with the visibility it has in the layout.
        if (!TextUtils.isEmpty(builder.title)) {
            dataBinding.title.setVisibility(View.VISIBLE);
            dataBinding.title.setText(builder.title);
        }
        if (!TextUtils.isEmpty(builder.content)) {
            dataBinding.content.setVisibility(View.VISIBLE);
            dataBinding.content.setText(builder.content);
        }
        if (!TextUtils.isEmpty(builder.confirm)) {
            dataBinding.confirm.setVisibility(View.VISIBLE);
            dataBinding.confirm.setText(builder.confirm);
        }
        if (!TextUtils.isEmpty(builder.cancel)) {
            // A cancel text also reveals the close icon.
            dataBinding.closeIcon.setVisibility(View.VISIBLE);
            dataBinding.cancel.setVisibility(View.VISIBLE);
            dataBinding.cancel.setText(builder.cancel);
        }
        if (!TextUtils.isEmpty(builder.contentColor)) {
            // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException
            // for a string it cannot parse.
            dataBinding.content.setTextColor(Color.parseColor(builder.contentColor));
        }

        // The close icon always just dismisses and does not call the listener.
        dataBinding.closeIcon.setOnClickListener(v -> dismiss());

        dataBinding.cancel.setOnClickListener(v -> {
            // Once a listener is set, dismissing is its job: the default onCancel dismisses, but
            // onConfirm has to do it itself.
            if (null != builder.clickListener)
                builder.clickListener.onCancel(this);
            else {
                dismiss();
            }
        });
        dataBinding.confirm.setOnClickListener(v -> {
            if (null != builder.clickListener)
                builder.clickListener.onConfirm(this);
            else {
                dismiss();
            }
        });

        setCancelable(builder.cancelable);
    }

    public void setArgs(Builder builder) {
        Bundle args = new Bundle();
        args.putSerializable("builder", builder);
        // Styled texts are not Serializable, so they travel beside the builder as CharSequences.
        args.putCharSequence("title", builder.title);
        args.putCharSequence("content", builder.content);
        args.putCharSequence("confirm", builder.confirm);
        args.putCharSequence("cancel", builder.cancel);
        setArguments(args);
    }

    /**
     * Serializable so it can go into the arguments Bundle; only contentColor and cancelable are
     * non-transient and survive serialization.
     */
    public static class Builder implements Serializable {
        private String contentColor;
        private transient CharSequence title;
        private transient CharSequence content;
        private transient CharSequence confirm;
        private transient CharSequence cancel;
        private boolean cancelable = true;       //默认可以取消
        private transient ClickListener clickListener;

        public Builder setContentColor(String color) {
            this.contentColor = color;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setConfirm(CharSequence confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setCancel(CharSequence cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setListener(ClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public MessageDialog build() {
            return createDialog(this);
        }

        public void show(FragmentManager fragmentManager) {
            // Shows under the tag "message_dialog"; every call builds a new fragment, so calling
            // it twice shows two dialogs.
            build().show(fragmentManager, "message_dialog");
        }
    }

    /**
     * onCancel defaults to dismissing the fragment, so an implementation needs only onConfirm.
     */
    public interface ClickListener {
        default void onCancel(DialogFragment fragment) {
            fragment.dismiss();
        }
        void onConfirm(DialogFragment fragment);
    }
}
