/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.api.customization.input.InputPanelOptions;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.UnicornMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The chat screen: its title, the session's messages (links in them go to the options'
 * onMessageItemClickListener with the hosting activity), a text input and the action panel.
 */
public class ServiceMessageFragment extends Fragment {
    private static final Set<ServiceMessageFragment> RESUMED = new HashSet<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The service's welcome line, as its console would set it, with the order and history menus. */
    private static final String WELCOME = "客服：您好，请问有什么可以帮您？<br><a href=\"orderaction\">我的订单</a>　<a href=\"historyaction\">我浏览的商品</a>";

    private LinearLayout messageList;
    private LinearLayout actionPanel;

    public static ServiceMessageFragment create(String title) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    public static void refreshAll() {
        MAIN.post(() -> {
            for (ServiceMessageFragment fragment : new HashSet<>(RESUMED)) {
                fragment.render();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(getArguments() == null ? "" : getArguments().getString("title"));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(17);
        title.setPadding(24, 16, 24, 16);
        root.addView(title);

        ScrollView scroll = new ScrollView(requireContext());
        messageList = new LinearLayout(requireContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(requireContext());
        EditText input = new EditText(requireContext());
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(input.getText())) {
                // The typed text only joins the in-memory session kept by Unicorn and redraws the
                // resumed chat screens, whereas the SDK sends it on to the customer service.
                Unicorn.addMessage(new UnicornMessage(MsgTypeEnum.text, input.getText().toString(), null, true));
                input.setText("");
            }
        });
        inputRow.addView(send);
        root.addView(inputRow);

        actionPanel = new LinearLayout(requireContext());
        root.addView(actionPanel);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RESUMED.add(this);
        render();
    }

    @Override
    public void onPause() {
        super.onPause();
        RESUMED.remove(this);
    }

    /**
     * Shows the session's messages, and the action panel that the current options offer.
     */
    public void render() {
        if (messageList == null || getContext() == null) {
            return;
        }
        YSFOptions options = Unicorn.getOptions();
        messageList.removeAllViews();
        addMessageView(WELCOME, options);
        for (UnicornMessage message : Unicorn.messages()) {
            addMessageView(html(message), options);
        }
        actionPanel.removeAllViews();
        InputPanelOptions panel = options == null ? null : options.inputPanelOptions;
        if (panel != null && panel.showActionPanel && panel.actionPanelOptions != null
                && panel.actionPanelOptions.actionListProvider != null) {
            actionPanel.setBackgroundColor(panel.actionPanelOptions.backgroundColor);
            for (BaseAction action : panel.actionPanelOptions.actionListProvider.getActionList()) {
                action.setFragment(this);
                Button button = new Button(requireContext());
                button.setText(action.getTitle(requireContext()));
                button.setOnClickListener(v -> action.onClick());
                actionPanel.addView(button);
            }
        }
    }

    private void addMessageView(String html, YSFOptions options) {
        TextView item = new TextView(requireContext());
        item.setPadding(24, 12, 24, 12);
        item.setText(linked(html, options));
        item.setMovementMethod(LinkMovementMethod.getInstance());
        messageList.addView(item);
    }

    private static String html(UnicornMessage message) {
        String who = message.isFromUser() ? "我：" : "客服：";
        if (message.getAttachment() instanceof MessageService.ProductAttachment) {
            ProductDetail card = ((MessageService.ProductAttachment) message.getAttachment()).detail;
            StringBuilder html = new StringBuilder(who).append("<br><b>").append(escape(card.getTitle())).append("</b><br>")
                    .append(escape(card.getDesc())).append("<br>").append(escape(card.getNote()));
            if (!TextUtils.isEmpty(card.getUrl())) {
                String action = TextUtils.isEmpty(card.getActionText()) ? "查看" : card.getActionText();
                html.append("<br><a href=\"").append(escape(card.getUrl())).append("\">").append(escape(action)).append("</a>");
            }
            return html.toString();
        }
        return who + escape(message.getContent());
    }

    private static String escape(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    /**
     * Turns each link into a span that hands its URL to onMessageItemClickListener.
     */
    private CharSequence linked(String html, YSFOptions options) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            String url = span.getURL();
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (options != null && options.onMessageItemClickListener != null) {
                        options.onMessageItemClickListener.onURLClicked(requireActivity(), url);
                    }
                }
            }, start, end, 0);
        }
        return text;
    }
}
