/*
 * Uploads a local file to an OSS bucket through the Alibaba Cloud OSS Android SDK and reports the
 * resulting object URL to the caller. initOSSClient must run first, because it builds the oss
 * client that beginupload uses; calling beginupload before it dereferences a null oss. beginupload
 * checks its inputs, starts an asynchronous put and relays the outcome through the
 * ProgressCallback it was given.
 */
package com.valbeto.module_lib.http;

import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.valbeto.module_lib.App;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.view.toast.ToastUtils;

public class OssService {
    private static final String TAG = "OssService";
    private OSS oss;
    private ProgressCallback progressCallback;

    public void initOSSClient() {
        // The provider hands this access key id and secret pair to the SDK, which signs each
        // request with them.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The OSS endpoint is the server of the server_url setting, an address: the SDK reaches it
        // through these three settings and stores objects path style (/<bucket>/<object>).
        Uri server = Uri.parse(App.getInstance().getString(R.string.server_url));
        // Uri.getPort returns -1 when server_url has no explicit port, and these three settings
        // then receive that -1 unchanged.
        conf.setIpWithHeader(server.getHost() + ":" + server.getPort());
        conf.setProxyHost(server.getHost());
        conf.setProxyPort(server.getPort());
        //endpoint是一个OSS区域地址
        oss = new OSSClient(App.getInstance(), server.toString(), credentialProvider, conf);
    }


    /**
     * objectname is both the key inside bucketName and the tail of the URL given to
     * onSuccessCallback; uploadFilePath names the local file the SDK reads.
     */
    public void beginupload(final String bucketName, final String objectname, final String uploadFilePath, final ProgressCallback progressCallback) {
        // A null or empty object name or file path ends the call with a toast and no callback, so
        // the caller is not notified in that case.
        if (objectname == null || objectname.equals("")) {
            ToastUtils.show("你还没有选择文件哦！");
            return;
        }


        PutObjectRequest put = new PutObjectRequest(bucketName, objectname, uploadFilePath);

        if (uploadFilePath == null || uploadFilePath.equals("")) {
            ToastUtils.show("你还没有选择文件哦！");
            return;
        }
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // The put runs in the background and this method returns at once; the outcome arrives in
        // one of the two callbacks below, after up to two retries set in the configuration.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.i(TAG, "onSuccess: " + result);
                // The URL is server_url followed directly by bucket, slash and object: bucket
                // photos and object a.jpg give server_url + photos/a.jpg, so the bucket is only
                // separated from the server path if server_url ends with a slash.
                progressCallback.onSuccessCallback(App.getInstance().getString(R.string.server_url) + bucketName + "/" + objectname);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ToastUtils.show("UploadFailure");
                // The two checks are independent, so when the SDK supplies both a client and a
                // service exception, onFailedCallback fires twice.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    ToastUtils.show("OSS发送请求或解析来自OSS的响应时发生错误");
                    progressCallback.onFailedCallback("OSS发送请求或解析来自OSS的响应时发生错误");
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    progressCallback.onFailedCallback("在OSS服务端发生错误");
                    ToastUtils.show("在OSS服务端发生错误");
                }
            }
        });

    }

    public interface ProgressCallback {

        void onSuccessCallback(String fileurl);

        void onFailedCallback(String error);
    }

}
