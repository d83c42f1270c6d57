/*
 * Wraps the FileDownloader library in one shared instance that downloads to a given path and
 * reports the outcome through a single listener. setOnDownStatusListen must be called before a
 * download finishes, because completed and error call that listener directly. Each startDown
 * builds a new task and replaces the stored reference that clearDown later uses. pauseDown and
 * clearDown act on every task the library knows.
 */
package com.example.yinleme.wannianli.manager;

import com.blankj.utilcode.util.AppUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

//下载管理
public class DownLoadManager {

    private static volatile DownLoadManager mInstance;
    /**
     * Holds the most recent task started; clearDown uses its target path to find the temp file.
     */
    BaseDownloadTask baseDownloadTask;
    OnDownStatusListen onDownStatusListen ;

    private DownLoadManager() {
    }

    public static DownLoadManager getInstance() {
        if (mInstance == null) {
            synchronized (DownLoadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownLoadManager();
                }
            }
        }
        return mInstance;
    }

    public void setOnDownStatusListen(OnDownStatusListen onDownStatusListen){
        this.onDownStatusListen = onDownStatusListen ;
    }


    public void startDown( String path ,String url) {
       // Forced re-download makes a file already at the path be fetched again rather than reported
       // as complete.
       baseDownloadTask = FileDownloader.getImpl().create(url).setForceReDownload(true)
                .setPath(path)

                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Hands back the final file path of the finished task. The other progress
                        // callbacks are empty, so the listener hears only success or error.
                        onDownStatusListen.onSuccess(task.getTargetFilePath());

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        onDownStatusListen.onError(e);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
       baseDownloadTask.start();
    }

    //暂停下载
    public void pauseDown(){
        FileDownloader.getImpl().pauseAll();
    }

    //清除下载的临时文件和任务数据
    public void clearDown(){

        if(baseDownloadTask != null){
            // FileDownloadUtils derives the temp path from the task's target path. The file is
            // deleted before the library's task records are cleared; a missing file makes delete
            // return false without throwing.
            File file = new File(FileDownloadUtils.getTempPath(baseDownloadTask.getTargetFilePath()));
            file.delete();
        }
        FileDownloader.getImpl().clearAllTaskData();
    }


    private void installApk(String path){
        File file = new File(path);
        //安装应用
        AppUtils.installApp(file);
    }

    public interface OnDownStatusListen{

        void onSuccess(String path);
        void onError(Throwable e);

    }
}
