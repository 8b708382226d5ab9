/*
 * Names of the chat events that native code sends to JavaScript.
 */
package com.calberel.bridge;

public interface RnEventName {

    String QiYuUnReadMessage = "QiYuUnReadMessage";
    String QiYuLatestMessage = "QiYuLatestMessage";

}
