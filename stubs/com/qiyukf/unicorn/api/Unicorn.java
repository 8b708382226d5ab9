/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api;

import android.view.ViewGroup;

import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessage;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no chat server here: the session (its user, options and messages) is kept in memory.
 */
public class Unicorn {
    private static YSFUserInfo userInfo;
    private static YSFOptions options = new YSFOptions();
    private static final List<UnicornMessage> messages = new ArrayList<>();

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static void updateOptions(YSFOptions newOptions) {
        options = newOptions;
    }

    public static YSFOptions getOptions() {
        return options;
    }

    /**
     * Ends the session: its messages and the user are forgotten.
     */
    public static void logout() {
        userInfo = null;
        synchronized (messages) {
            messages.clear();
        }
    }

    public static UnicornMessage queryLastMessage() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public static List<UnicornMessage> messages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public static void addMessage(UnicornMessage message) {
        synchronized (messages) {
            messages.add(message);
        }
        ServiceMessageFragment.refreshAll();
    }

    /**
     * Opens the chat: the source's product card, if any, is sent into the session first.
     */
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup container) {
        if (source != null && source.productDetail != null) {
            MessageService.sendProductMessage(source.productDetail);
        }
        return ServiceMessageFragment.create(title);
    }
}
