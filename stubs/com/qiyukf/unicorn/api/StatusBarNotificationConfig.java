/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
    public String contentTitle;
    public int notificationSmallIconId;
    public String bigIconUri;
    public Class<?> notificationEntrance;
}
