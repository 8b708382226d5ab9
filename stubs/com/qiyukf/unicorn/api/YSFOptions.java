/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.customization.input.InputPanelOptions;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.pop.OnShopEventListener;

public class YSFOptions {
    public SDKEvents sdkEvents;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public OnBotEventListener onBotEventListener;
    public OnMessageItemClickListener onMessageItemClickListener;
    public OnShopEventListener onShopEventListener;
    public InputPanelOptions inputPanelOptions;
    public UICustomization uiCustomization;
}
