/*
 * Holds share state for a screen and builds the requests sent to the Weibo and WeChat SDKs.
 * handleShare stores the data, then either fires shareImageEvent for the activity's image dialog,
 * copies the link to the clipboard, or loads a thumbnail with Glide and passes it to share(type,
 * bitmap). The activity assigns wbApi and wxApi before any share. onSharedFinish is a hook
 * subclasses override; it runs when a share ends or fails.
 */
package com.calberel.share;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calberel.base.AbstractViewModel;
import com.calberel.model.ShareData;
import com.calberel.support.UiEvent;
import com.calberel.util.Utils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public abstract class AbstractShareViewModel extends AbstractViewModel {

    public static final boolean SHARE_MINI_APP = true;

    public IWBAPI wbApi;
    public IWXAPI wxApi;
    public ShareData data;
    public UiEvent<Void> shareImageEvent = new UiEvent<>();

    /**
     * Set by wbShare and cleared by the activity's onNewIntent, marking a Weibo result still
     * pending.
     */
    public boolean weiboShared = false;

    public AbstractShareViewModel(@NonNull Application application) {
        super(application);
    }

    public void handleShare(ShareData data, int shareType) {
        // Stored before branching because the image dialog, the Glide load and the share methods
        // all read this field later.
        this.data = data;
        if (shareType == IShareCallback.TYPE_IMAGE) {
            shareImageEvent.call();
        } else if (shareType == IShareCallback.TYPE_LINK) {
            ClipboardManager clipboardManager = (ClipboardManager) getApplication()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // Only data.url is copied, with a null clip label.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, data.url));
            showToast("复制成功");
            onSharedFinish();
        } else {
            share(shareType);
        }
    }

    private void share(int type) {
        // Thumbnail size per target: 432×432 for WeChat session, original size for Weibo, and
        // 144×144 otherwise, e.g. for timeline.
        int w = 144, h = 144;
        if (type == IShareCallback.TYPE_WX_SESSION) {
            w = 432;
            h = 432;
        }
        if (type == IShareCallback.TYPE_WB) {
            w = h = Target.SIZE_ORIGINAL;
        }
        showLoading();
        // A bitmap already on the data takes precedence over loading imageUrl.
        Glide.with(getApplication()).asBitmap().load(data.bitmap != null
                ? data.bitmap : data.imageUrl).into(new CustomTarget<Bitmap>(w, h) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                hideLoading();
                share(type, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                hideLoading();
                showToast("分享失败");
                onSharedFinish();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                hideLoading();
                showToast("分享失败");
                onSharedFinish();
            }
        });
    }

    private void share(int type, Bitmap bitmap) {
        if (type == IShareCallback.TYPE_WB) {
            // No onSharedFinish here; the activity calls it once the Weibo result comes back.
            wbShare(data.title, data.description, bitmap, data.url);
        } else if (type == IShareCallback.TYPE_WX_SESSION) {
            // The String last argument selects the mini-program overload, always sent to a
            // session; timeline below passes a scene int and gets a webpage card.
            wxShare(data.title, data.description, bitmap, data.url, data.path);
            onSharedFinish();
        } else if (type == IShareCallback.TYPE_WX_TIMELINE) {
            wxShare(data.title, data.description, bitmap, data.url, SendMessageToWX.Req.WXSceneTimeline);
            onSharedFinish();
        }
    }

    public void wbShare(String title, String description, Bitmap bitmap, String url) {
        // Set before sending so the activity knows a Weibo result is pending.
        weiboShared = true;
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = title;
        weiboMultiMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        weiboMultiMessage.imageObject = imageObject;
        wbApi.shareMessage(weiboMultiMessage, false);
    }

    public void wxShare(String title, String description, Bitmap bitmap, String url, int scene) {
        // Returns after the toast without sending; callers in share still call onSharedFinish.
        if (!wxApi.isWXAppInstalled()) {
            showToast("没有微信客户端");
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject(url);
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = title;
        mediaMessage.description = description;
        mediaMessage.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Each request gets a fresh random transaction id.
        req.transaction = Utils.random();
        req.message = mediaMessage;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    public void wxShare(String title, String description, Bitmap bitmap, String url, String path) {
        if (!wxApi.isWXAppInstalled()) {
            showToast("没有微信客户端");
            return;
        }

        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = url;
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObject.userName = "WX_MINI_PROGRAM_ID_PLACEHOLDER";
        // Page within the mini program to open; the fixed userName above selects the program.
        miniProgramObject.path = path;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Utils.random();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Image-only message with no title, used by the activity's image dialog for both session and
     * timeline scenes.
     */
    public void wxShare(Bitmap bitmap, int scene) {
        if (!wxApi.isWXAppInstalled()) {
            showToast("没有微信客户端");
            return;
        }
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage(wxImageObject);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Utils.random();
        req.message = mediaMessage;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * Empty by default; subclasses override it to react when a share ends.
     */
    protected void onSharedFinish() {
    }

    public String getShareTypeName(int shareType) {
        if (shareType == IShareCallback.TYPE_WB) {
            return "微博";
        } else if (shareType == IShareCallback.TYPE_WX_TIMELINE) {
            return "朋友圈";
        } else if (shareType == IShareCallback.TYPE_WX_SESSION) {
            return "微信";
        } else if (shareType == IShareCallback.TYPE_LINK) {
            return "复制链接";
        } else if (shareType == IShareCallback.TYPE_DOWNLOAD) {
            return "保存图片";
        }
        // Any type not listed gets an empty label.
        return "";
    }
}
