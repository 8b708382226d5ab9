/*
 * A React Native native module with one JavaScript entry point, invoke, which routes a command
 * name to a native action. The actions cover social login, payments, cache and version queries,
 * saving user info, file upload, customer-service chat, picking pictures, sharing and upgrade
 * prompts. Results return through the Promise or, for flows that finish inside another SDK, as
 * events emitted by post on the device event emitter. The constructor stores itself in a static
 * field for getInstance, creates the WeChat API used later, and registers the picture-picker
 * activity listener. Unrecognised command names are rejected with code -1.
 */
package com.calberel.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.calberel.R;
import com.calberel.config.Config;
import com.calberel.config.ConfigLoader;
import com.calberel.config.Preference;
import com.calberel.dialog.UpgradeDialog;
import com.calberel.http.result.PrepayResult;
import com.calberel.http.upload.IFileUpload;
import com.calberel.http.upload.impl.AliyunFileUpload;
import com.calberel.listener.CMNChoosePictureEventListener;
import com.calberel.listener.CMNWeiBoLoginEventListener;
import com.calberel.model.Shop;
import com.calberel.qiyu.OptionsManager;
import com.calberel.qiyu.QiYuServiceUtils;
import com.calberel.qiyu.UserInfoUtils;
import com.calberel.share.ShareDialogActivity;
import com.calberel.support.GlideEngine;
import com.calberel.util.BLog;
import com.calberel.util.CleanCacheManager;
import com.calberel.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.UnicornMessage;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.Map;

public class CMNNativeModule extends ReactContextBaseJavaModule {
    /**
     * Overwritten by each constructor call. It stays null until a module is created, and
     * getInstance returns the one stored last.
     */
    private static CMNNativeModule INSTANCE;
    /**
     * Created once in the constructor and shared by wxLogin and handleWePay.
     */
    private IWXAPI wxApi;
    /**
     * Replaced on every wbLogin call and bound to the activity current at that moment.
     */
    private IWBAPI wbApi;

    public CMNNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        INSTANCE = this;
        // The final argument true asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(getReactApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        // 注册图片选择事件回调
        getReactApplicationContext().addActivityEventListener(new CMNChoosePictureEventListener());
        BLog.d("CMNNativeModule", "initialized");
    }

    @Override
    public String getName() {
        return "CMNNativeModule";
    }

    public static CMNNativeModule getInstance() {
        return INSTANCE;
    }

    /**
     * 发送一个事件到RN
     *
     * @param eventName 事件名字
     * @param params    发送的参数
     */
    public void post(String eventName, WritableMap params) {
        // Emits through RCTDeviceEventEmitter. JavaScript must subscribe under the same name, such
        // as WB_LOGIN_EVENT or ALIPAY_PAY_EVENT.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @ReactMethod
    public void invoke(String name, ReadableMap params, Promise promise) {
        // Some cases resolve immediately and some reject on bad input. ChoosePicture, ShareGoods,
        // WeiBoLogin, APPUpdateInfo and OpenNotificationSettings take no promise, and any outcome
        // they report goes through other channels.
        switch (name) {
            case "WeXinLogin":
                wxLogin(promise);
                break;
            case "ClearCache":
                CleanCacheManager.cleanAppData(getReactApplicationContext());
                promise.resolve("success");
                break;
            case "GetCacheSize":
                promise.resolve(CleanCacheManager.getTotalCacheSize(getReactApplicationContext()));
                break;
            case "SetUserInfo":
                setUserInfo(params, promise);
                break;
            case "GetAppVersionCode":
                getAppVersionCode(promise);
                break;
            case "GetAppVersion":
                getAppVersion(promise);
                break;
            case "Logout":
                logout(promise);
                break;
            case "WeChatpay":
                handleWePay(params, promise);
                break;
            case "Alipay":
                handleAlipay(params, promise);
                break;
            case "OpenNotificationSettings":
                openNotificationSettings();
                break;
            case "NotificationState":
                // Resolves the string "enabled" or "disabled", not a boolean.
                promise.resolve(Utils.isNotificationEnabled(getReactApplicationContext()) ? "enabled" : "disabled");
                break;
            case "Upload":
                // Reads only the path key; upload rejects a null or empty path.
                upload(params.getString("path"), promise);
                break;
            case "QiYu":
                handleQiYu(params, promise);
                break;
            case "ChoosePicture":
                choosePicture();
                break;
            case "ShareGoods":
                showShareDialog(params);
                break;
            case "WeiBoLogin":
                wbLogin();
                break;
            case "APPUpdateInfo":
                showUpgradeDialog(params);
                break;
            case "QiYuLatestMessage":
                getLatestMessage(promise);
                break;
            default:
                promise.reject("-1", "该版本不支持此操作，请升级APP");
                break;
        }
    }

    private void getLatestMessage(Promise promise) {
        BLog.d("qiyu", "rn----getLatestMessage");
        // Copies the newest chat message into a QiYuLatestMessage event; the promise is not used.
        // Content is chosen in this order: an image gives a fixed label; text gives its content.
        // Any other type with empty content gives its attachment's text, or a fallback label if
        // that is empty. Otherwise the content itself is used.
        UnicornMessage message = Unicorn.queryLastMessage();
        String content = "暂无消息";
        // -1 marks "no message". It is a double because WritableMap offers putDouble but no long
        // variant.
        double time = -1;
        if (message != null) {
            time = message.getTime();
            MsgTypeEnum msgType = message.getMsgType();
            if (msgType == MsgTypeEnum.image) {
                content = "[图片]";
            } else if (msgType == MsgTypeEnum.text) {
                content = message.getContent();
            } else if (TextUtils.isEmpty(message.getContent())) {
                MsgAttachment messageAttachment = message.getAttachment();
                if (messageAttachment != null) {
                    String tip = messageAttachment.getContent(getReactApplicationContext());
                    if (TextUtils.isEmpty(tip)) {
                        tip = "其他消息";
                    }
                    content = tip;
                }
            } else {
                content = message.getContent();
            }
        }
        WritableMap map = Arguments.createMap();
        map.putDouble("longTime", time);
        map.putString("content", content);

        Utils.sendEvent(getReactApplicationContext(), RnEventName.QiYuLatestMessage, map);
    }

    private void showUpgradeDialog(ReadableMap params) {
        // A popup value of "N" suppresses the prompt entirely.
        String show = params.getString("popup");
        if ("N".equals(show)) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Only the day of the year is compared. The default 0 never matches a real day (1 to 366),
        // so the first run always shows the prompt. The same day in another year compares equal.
        int date = calendar.get(Calendar.DAY_OF_YEAR);
        int preDate = Preference.getInt(getReactApplicationContext(), "app", "app_upgrade_dialog_date", 0);
        // Shown once per day unless forced is "Y". For example, stored 100 and today 100 skips a
        // non-forced prompt, while today 101 shows it and stores 101.
        if (date != preDate || TextUtils.equals(params.getString("forced"), "Y")) {
            UpgradeDialog dialog = UpgradeDialog.createDialog(
                    params.getString("forced"),
                    params.getString("url"),
                    params.getString("md5"),
                    params.getString("version_name"),
                    params.getString("message")
            );
            // Needs the current activity to be a FragmentActivity for this cast.
            dialog.show(((FragmentActivity) getCurrentActivity()).getSupportFragmentManager(), "upgrade_dialog");
            // Saved after every show, forced ones included.
            Preference.putInt(getReactApplicationContext(), "app", "app_upgrade_dialog_date", date);

        }
    }


    /**
     * Opens the share screen with a Shop built from the params. A price that is missing or fails to
     * parse leaves that field at the Shop default.
     */
    private void showShareDialog(ReadableMap params) {
        Bundle bundle = new Bundle();
        String goodsId = params.getString("goodsId");
        String shopId = params.getString("shopId");
        String goodsName = params.getString("goodsName");
        String firstGoodsImage = params.getString("firstGoodsImage");
        String goodsPrice = params.getString("goodsPrice");
        // The JavaScript key is oldPrice; it ends up in shop.oldPrice.
        String productionPrice = params.getString("oldPrice");
        Shop shop = new Shop();
        shop.id = goodsId;
        shop.shopId = shopId;
        shop.title = goodsName;
        try {
            shop.showSalePrice = Double.parseDouble(goodsPrice);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        try {
            shop.oldPrice = Double.parseDouble(productionPrice);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        shop.cover = firstGoodsImage;


        // Stored under the key "shop"; startActivity copies the bundle into the intent extras.
        bundle.putParcelable("shop", shop);
        startActivity(ShareDialogActivity.class, bundle);
    }

    private void openNotificationSettings() {
        Utils.toSetting(getCurrentActivity());
    }

    /**
     * 退出登录，清除用户配置
     *
     * @param promise
     */
    private void logout(Promise promise) {
        // Ends the chat session, then clears the stored config. The promise resolves either way.
        Unicorn.logout();
        ConfigLoader.getInstance().getConfig().clear(getReactApplicationContext());
        promise.resolve("success");
    }


    private void upload(String path, Promise promise) {
        if (TextUtils.isEmpty(path)) {
            promise.reject("-1", "参数错误");
            return;
        }
        // The upload is synchronous: syncUpload returns the URL on this thread, and null means
        // failure.
        IFileUpload iFileUpload = new AliyunFileUpload();
        String suffix = "";
        // The suffix keeps the dot, so "/a/b.jpg" gives ".jpg" and a path without a dot gives "".
        // lastIndexOf scans the whole path, so "/a.b/c" gives ".b/c".
        int dot = path.lastIndexOf(".");
        if (dot != -1) {
            suffix = path.substring(dot);
        }
        String url = iFileUpload.syncUpload(path, suffix);
        if (url == null) {
            promise.reject("-1", "上传失败");
        } else {
            promise.resolve(url);
        }
    }

    /**
     * 保存用户信息
     *
     * @param params
     * @param promise
     */
    private void setUserInfo(ReadableMap params, Promise promise) {
        Config config = ConfigLoader.getInstance().getConfig();
        // userId, nickname, phone and avatar are overwritten with whatever is sent, null included.
        config.userId = params.getString("userId");
        config.nickname = params.getString("nickname");
        config.phone = params.getString("phone");
        config.avatar = params.getString("avatar");
        // The stored token is kept when the incoming token is empty or missing.
        if (!TextUtils.isEmpty(params.getString("token"))) {
            config.accessToken = params.getString("token");
        }
        // The config is saved before the chat SDK's user info and options are updated.
        config.serialize(getReactApplicationContext());
        Unicorn.setUserInfo(UserInfoUtils.getYsfUserInfo());
        Unicorn.updateOptions(OptionsManager.getOptions());
        promise.resolve("success");
    }

    private void wbLogin(){
        // A fresh API is built on the current activity. A result listener is registered for the
        // duration of the login.
        wbApi = WBAPIFactory.createWBAPI(getCurrentActivity());
        wbApi.registerApp(getCurrentActivity(), new AuthInfo(getCurrentActivity(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", ""));
        CMNWeiBoLoginEventListener weiBoLoginEventListener = new CMNWeiBoLoginEventListener(wbApi);
        getReactApplicationContext().addActivityEventListener(weiBoLoginEventListener);
        // Every outcome posts WB_LOGIN_EVENT and removes that listener. Success sends code "0"
        // with openId and accessToken. Cancel and error send "-1", and error also adds a msg.
        wbApi.authorize(new WbAuthListener() {
            @Override
            public void onComplete(final Oauth2AccessToken oauth2AccessToken) {

                WritableMap map = Arguments.createMap();
                map.putString("code", "0");
                map.putString("openId", oauth2AccessToken.getUid());
                map.putString("accessToken", oauth2AccessToken.getAccessToken());
                post("WB_LOGIN_EVENT", map);
                getReactApplicationContext().removeActivityEventListener(weiBoLoginEventListener);

            }

            @Override
            public void onCancel() {
                WritableMap map = Arguments.createMap();
                map.putString("code", "-1");
                post("WB_LOGIN_EVENT", map);
                getReactApplicationContext().removeActivityEventListener(weiBoLoginEventListener);
            }

            @Override
            public void onError(UiError uiError) {
                WritableMap map = Arguments.createMap();
                map.putString("code", "-1");
                // errorMessage and errorDetail are joined with no separator.
                map.putString("msg", uiError.errorMessage + uiError.errorDetail);
                post("WB_LOGIN_EVENT", map);
                getReactApplicationContext().removeActivityEventListener(weiBoLoginEventListener);
            }

        });
    }


    private void wxLogin(Promise promise) {
        // If WeChat is installed, the app is registered and an auth request with scope
        // snsapi_userinfo and state "login" is sent. The result arrives outside this method, so
        // the promise is used only for the not-installed rejection.
        if (wxApi.isWXAppInstalled()) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login";
            wxApi.sendReq(req);
        } else {
            promise.reject("-1", "未安装微信客户端");
        }
    }

    private void getAppVersion(Promise promise) {
        PackageManager pm = getReactApplicationContext().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getReactApplicationContext().getPackageName(), 0);
            // Resolves the versionName string, such as "1.2.0". Any failure rejects with code -1
            // and the exception.
            promise.resolve(pi.versionName);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("-1", "获取失败", e);
        }
    }

    /**
     * 获取版本号
     *
     * @param promise
     */
    private void getAppVersionCode(Promise promise) {

        PackageManager pm = getReactApplicationContext().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getReactApplicationContext().getPackageName(), 0);
            // Resolves the integer versionCode, not the versionName string returned by
            // GetAppVersion.
            promise.resolve(pi.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("-1", "获取失败", e);
        }
    }


    private void choosePicture() {
        // Picks one image, returns right after selection, and allows free-form cropping. The
        // result comes back to the activity with request code 1000 and reaches the activity
        // listeners, including the one registered in the constructor.
        PictureSelector
                .create(getCurrentActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_bangbang_style)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isEnableCrop(true)
                .showCropGrid(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .freeStyleCropEnabled(true)
                .forResult(1000);
    }

    private void handleQiYu(ReadableMap data, Promise promise) {
        // Passes the raw params and promise through unchanged; QiYuServiceUtils does all the
        // handling.
        QiYuServiceUtils.handleQiYu(getCurrentActivity(), data, promise);
    }


    private void handleWePay(ReadableMap params, Promise promise) {
        // prepay is a JSON string. Gson parses it into PrepayResult, whose fields map one to one
        // onto PayReq, with packageX supplying packageValue.
        String prepayResStr = params.getString("prepay");
        if (TextUtils.isEmpty(prepayResStr)) {
            promise.reject("-1", "参数错误");
            return;
        }
        // Only the missing-parameter and not-installed cases use the promise; the pay outcome is
        // not returned through it.
        if (wxApi.isWXAppInstalled()) {
            PrepayResult data = new Gson().fromJson(prepayResStr, PrepayResult.class);

            PayReq request = new PayReq();
            request.appId = data.appid;
            request.partnerId = data.partnerid;
            request.prepayId = data.prepayid;
            request.packageValue = data.packageX;
            request.nonceStr = data.noncestr;
            request.timeStamp = data.timestamp;
            request.sign = data.sign;
            wxApi.sendReq(request);
        } else {
            promise.reject("-1", "未安装微信客户端");
        }

    }

    private void handleAlipay(ReadableMap params, Promise promise) {
        String orderInfo = params.getString("orderinfo");
        if (TextUtils.isEmpty(orderInfo)) {
            promise.reject("-1", "参数错误");
            return;
        }

        // payV2 blocks until the pay flow returns its result map.
        final PayTask aliPayTask = new PayTask(getCurrentActivity());
        Map<String, String> result = aliPayTask.payV2(orderInfo, true);
        WritableMap eventParams = Arguments.createMap();
        // Only resultStatus "9000" maps to code "0". Anything else gives "-1" with status and memo
        // in msg, for example a status of 4000 gives "code: 4000, msg: " followed by the memo.
        if (!TextUtils.equals(result.get("resultStatus"), "9000")) {
            eventParams.putString("code", "-1");
            eventParams.putString("msg", "code: " + result.get("resultStatus") + ", msg: " + result.get("memo"));
        } else {
            eventParams.putString("code", "0");
        }
        // The result is reported as ALIPAY_PAY_EVENT through the static instance, not through the
        // promise.
        getInstance().post("ALIPAY_PAY_EVENT", eventParams);
    }

    private void startActivity(Class<?> tClass, Bundle bundle) {
        Activity activity = getCurrentActivity();
        // Does nothing when no activity is current. Otherwise the bundle becomes the intent
        // extras.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, tClass);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
