/*
 * Stores a local file in Aliyun OSS and returns a URL for it. A new OSSClient is built from the
 * current oss_* settings on each call.
 */
package com.calberel.http.upload.impl;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calberel.config.Config;
import com.calberel.config.ConfigLoader;
import com.calberel.http.upload.IFileUpload;
import com.calberel.util.BLog;
import com.calberel.util.Utils;

/**
 * Uploads to Aliyun OSS under a random object name; the endpoint, bucket and keys are the oss_*
 * settings.
 */
public class AliyunFileUpload implements IFileUpload {

    @Override
    public String syncUpload(String path, String suffix) {
        Config config = ConfigLoader.getInstance().getConfig();
        try {
            // Built inside try, so a bad setting or a failure in the client constructor also leads
            // to the null return.
            OSSClient oss = new OSSClient(ConfigLoader.getInstance().getContext(), config.ossEndpoint,
                    new OSSPlainTextAKSKCredentialProvider(config.ossAccessKeyId, config.ossAccessKeySecret));
            // The object name is the upload/ prefix, a value from Utils.random() and the caller's
            // suffix.
            String key = "upload/" + Utils.random() + suffix;
            // putObject blocks until the upload finishes, so callers must stay off the main
            // thread.
            oss.putObject(new PutObjectRequest(config.ossBucket, key, path));
            return oss.presignPublicObjectURL(config.ossBucket, key);
        } catch (Exception e) {
            BLog.e("upload", "upload of " + path + " failed: " + e);
            // Any exception becomes null, which matches the IFileUpload contract for failure.
            return null;
        }
    }
}
