/* Stand-in for the Weibo SDK (com.sina.weibo.sdk): the served one runs on Arm Android only. See README. */
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.share.WbShareCallback;

/**
 * Weibo is a sign-in service and its app is absent here. Sign-in ends in onCancel, as when the
 * user backs out; a share opens Weibo's web share page with the text, and the result that comes
 * back ends in the share callback's onCancel.
 */
class WBAPI implements IWBAPI {
    private final Context context;
    private AuthInfo authInfo;
    private WeiboMultiMessage pendingShare;

    WBAPI(Context context) {
        this.context = context;
    }

    @Override
    public void registerApp(Context context, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    @Override
    public void authorize(WbAuthListener listener) {
        // No Weibo app or account can sign in on this machine.
        listener.onCancel();
    }

    @Override
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        // No authorization is ever under way, so there is nothing to finish.
    }

    @Override
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        pendingShare = message;
        if (clientOnly) {
            return;
        }
        String text = message.textObject == null ? "" : message.textObject.text;
        Uri page = Uri.parse("https://service.weibo.com/share/share.php").buildUpon()
                .appendQueryParameter("appkey", authInfo == null ? "" : authInfo.getAppKey())
                .appendQueryParameter("title", text).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, page);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (pendingShare != null) {
            pendingShare = null;
            callback.onCancel();
        }
    }
}
