/* Stand-in for the Weibo SDK (com.sina.weibo.sdk): the served one runs on Arm Android only. See README. */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
