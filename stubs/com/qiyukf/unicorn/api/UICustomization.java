/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
    public int msgBackgroundColor;
    public int avatarShape;
    public boolean hideLeftAvatar;
    public boolean hideRightAvatar;
    public int tipsTextColor;
    public int msgItemBackgroundRight;
    public int msgRobotItemBackgroundRight;
    public int textMsgColorRight;
    public int titleBackgroundResId;
    public int titleBackgroundColor;
    public int titleBarStyle;
    public boolean titleCenter;
    public int buttonBackgroundColorList;
    public boolean hideAudio;
    public boolean hideAudioWithRobot;
    public boolean hideEmoji;
    public boolean hideKeyboardOnEnterConsult;
}
