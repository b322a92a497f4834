/*
 * Checks the server for a newer app build, downloads its APK into the app's private files
 * directory with FileDownloader, and launches the system installer. check must succeed first: it
 * fills url, path and isMust, which doDownload, checkFileExists and doInstallation read later.
 * Download events go to the DownloadVersionListener last passed to doDownload, which
 * reStartDownload reuses after pauseDownload. An already downloaded file of the same name skips
 * the download and reports completed at once.
 */
package com.quatatix.carrier.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.entity.CheckAppVersionEntity;
import com.quatatix.carrier.model.AppModel;

import java.io.File;

public class CheckAppVersionUtil {

    /**
     * Set from the server's update type; "1" marks a forced update.
     */
    private boolean isMust;
    private CheckedVersionListener checkedVersionListener;
    private DownloadVersionListener downloadVersionListener;
    private String url;
    private String path;
    /**
     * The running or last task, kept so pauseDownload and a repeated doDownload can see it.
     */
    private BaseDownloadTask downloadTask;

    private Context context;

    public CheckAppVersionUtil(Context context, CheckedVersionListener checkedVersionListener) {
        this.context = context;
        this.checkedVersionListener = checkedVersionListener;
    }

    /**
     * 检查更新
     */
    public void check() {
        AppModel.getInstance().checkAppVersion(new BaseApi.CallBackForList<CheckAppVersionEntity>(context) {

            @Override
            public void onPreStep() {
                if (checkedVersionListener != null) checkedVersionListener.onStart();
            }

            @Override
            public void onNextStep(CheckAppVersionEntity data, String message) {
                // An update is offered only when the server's numeric version is higher and its
                // version name differs from the installed one; for example server 12/"1.2.0"
                // against local 11/"1.1.0" qualifies, while 12/"1.1.0" does not.
                if (data.getVersionNo() > AppUtils.getVersionCode(context) && !data.getVersionCode().equals(AppUtils.getVersionName(context))) {
                    url = data.getPath();
                    // The file is named after the last URL segment, so a URL ending in /app-v2.apk
                    // saves as app-v2.apk under getFilesDir(); a build served under a name already
                    // on disk counts as downloaded.
                    path = context.getFilesDir() + "/" + url.substring(url.lastIndexOf("/") + 1);
                    isMust = data.getUpdateType().equals("1");
                    if (checkedVersionListener != null)
                        checkedVersionListener.onNeed(data.getRemarks(), isMust);
                } else {
                    if (checkedVersionListener != null) checkedVersionListener.onNoNeed();
                }
            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onErrorStep(Throwable e) {
                if (checkedVersionListener != null) checkedVersionListener.onError();
            }

            @Override
            public void onCompleteStep() {
                if (checkedVersionListener != null) checkedVersionListener.onEnd();
            }
        });
    }

    public void reStartDownload() {
        // Reuses the listener stored by the last doDownload; before any doDownload it passes null
        // and events go unreported.
        doDownload(downloadVersionListener);
    }

    /**
     * 暂停下载
     */
    public void pauseDownload() {
        if (downloadTask == null) {
            return;
        }
        downloadTask.pause();
    }

    /**
     * 下载
     *
     * @param downloadVersionListener 监听
     */
    public void doDownload(DownloadVersionListener downloadVersionListener) {
        this.downloadVersionListener = downloadVersionListener;
        if (!checkFileExists()) {

            // A task that is still running is left alone, so repeated taps don't start a second
            // download; a paused or finished task is replaced by a new one.
            if (downloadTask != null && downloadTask.isRunning()) {
                return;
            }

            // Both stay empty until check has found an update, so calling this first does nothing.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
                return;
            }

            downloadTask = FileDownloader.getImpl().create(url)
                    .setPath(path)
                    .setListener(downloadListener);
            downloadTask.setAutoRetryTimes(3000);
            downloadTask.start();

        } else {
            if (downloadVersionListener != null) {
                downloadVersionListener.completed();
            }
        }
    }

    private FileDownloadLargeFileListener downloadListener = new FileDownloadLargeFileListener() {

        @Override
        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            Log.d("下载", "等待中");
        }

        @Override
        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            // Reads the field at event time, so a listener passed to a later doDownload receives
            // the events of a task already running.
            if (downloadVersionListener != null) downloadVersionListener.progress(soFarBytes, totalBytes);
        }

        @Override
        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            if (downloadVersionListener != null) downloadVersionListener.paused(soFarBytes, totalBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            if (downloadVersionListener != null) downloadVersionListener.completed();
            downloadTask.pause();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            if (downloadVersionListener != null) downloadVersionListener.error(e);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Log.d("下载", "警告");
        }

    };

    /**
     * 是否有安装权限
     */
    public boolean checkInstallationPermission() {
        // From Android 8.0 installing APKs needs the per-app unknown-sources permission; older
        // versions return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    /**
     * 安装
     *
     * @return 安装状态
     */
    public boolean doInstallation() {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        File file = new File(path);
        if (!file.exists()) {
            //文件不存在
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * 检查文件是否存在
     */
    public boolean checkFileExists() {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * 去商店
     */
    public boolean openStore() {
        return false;
    }

    public interface CheckedVersionListener {
        void onStart();

        void onNeed(String contents, boolean isMust);

        void onNoNeed();

        void onError();

        void onEnd();

    }


    public interface DownloadVersionListener {

        /**
         * 下载进度
         */
        void progress(long soFarBytes, long totalBytes);

        /**
         * 下载暂停
         */
        void paused(long soFarBytes, long totalBytes);

        /**
         * 下载错误
         */
        void error(Throwable e);

        /**
         * 完成
         */
        void completed();
    }

}
