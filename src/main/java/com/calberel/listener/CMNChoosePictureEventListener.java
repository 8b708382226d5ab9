/*
 * Listens for activity results from the picture selector. When a request with code 1000 succeeds,
 * it takes the first chosen item, picks its best available file path and posts that path as the
 * "uri" field of CHOOSE_PICTURE_EVENT through the shared CMNNativeModule instance. Results that
 * are not RESULT_OK, other request codes and empty selections post nothing.
 */
package com.calberel.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.WritableMap;
import com.calberel.bridge.CMNNativeModule;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CMNChoosePictureEventListener extends BaseActivityEventListener {

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.isEmpty()) {
                return;
            }
            // Only the first selected item is used; any further selections are ignored.
            LocalMedia localMedia = list.get(0);
            if (requestCode == 1000) {
                WritableMap map = Arguments.createMap();
                //裁剪过
                String path = localMedia.getCutPath();
                // Paths are tried in order: cropped, compressed, original, then the Android Q
                // copy. Each later path is read only when all earlier ones are null or empty, and
                // if all four are empty that empty value is still posted as "uri".
                if (TextUtils.isEmpty(path)) {
                    //压缩过
                    path = localMedia.getCompressPath();
                }
                if (TextUtils.isEmpty(path)) {
                    //原图
                    path = localMedia.getPath();
                }
                //AndroidQ
                if (TextUtils.isEmpty(path)) {
                    path = localMedia.getAndroidQToPath();
                }
                map.putString("uri", path);
                CMNNativeModule.getInstance().post("CHOOSE_PICTURE_EVENT", map);
            }
        }
    }
}
