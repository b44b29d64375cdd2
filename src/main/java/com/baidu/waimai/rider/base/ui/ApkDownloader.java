/*
 * Holds the shared state of one in-app APK download: the URL, the size in megabytes as text, the
 * target file, the dialog and its progress views, the cancel flag and the current percentage.
 * showDialog builds the dialog and then starts a thread that runs DownloadTask. That task writes
 * apkFile, updates progress and posts messages to handler. DownloadHandler handles those messages
 * on the handler's thread, where it redraws the views and launches installation.
 * CancelClickListener sets cancelled, which stops the task's loop.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.widge.BearProgressBar;

import java.io.File;
import java.io.IOException;

/**
 * 应用内下载模块的核心逻辑类
 */
public final class ApkDownloader {
	Context context;
	Dialog dialog; // 下载对话框
	File downloadDir = null; // 文件下载目录，一般为"根目录"
	File apkFile = null; // apk定义
	BearProgressBar progressBar; // 进度条
	TextView progressText; // 进度条文字部分
	boolean cancelled = false; //是否取消了更新
	
	String url, sizeMb; // url为下载地址, sizeMb为文件大小
	int progress; // 下载进度
	
	private Thread downloadThread; // 下载线程
	/**
	 * A Handler built from a callback alone binds to the Looper of the constructing thread. So
	 * this object must be created on a Looper thread, and DownloadHandler then touches the views
	 * there, not on the download thread.
	 */
	final Handler handler = new Handler(new DownloadHandler(this));
	private Runnable downloadRunnable = new DownloadTask(this);
	public ApkDownloader(Context context, String url, String sizeMb){
		this.context = context;
		this.url = url;
		this.sizeMb = sizeMb;

		// When external storage is mounted the APK goes to the storage root. Otherwise it goes to
		// the app's private files directory.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			downloadDir = new File(Environment.getExternalStorageDirectory()
					.getPath() + "/");
			apkFile = new File(downloadDir.getPath(), "bdrider.apk");
		} else {
			downloadDir = new File(this.context.getFilesDir().getPath());
			apkFile = new File(downloadDir.getPath(), "/bdrider.apk");
			
			try {
				// Sets the private copy's mode to read/write for all users. An IOException or
				// interruption is only printed, and construction continues.
				Process process = Runtime.getRuntime().exec("chmod 666 "
						+ this.context.getFilesDir().getPath() + "/bdrider.apk");
				try {
					process.waitFor();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 弹出下载对话框
	 */
	@SuppressWarnings("deprecation")
	public final void showDialog(){
		View view = View.inflate(context, R.layout.dialog_apk_download, null);
		dialog = new Dialog(context, R.style.apk_download_dialog);
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.apk_download_dialog_bg);
		progressBar = (BearProgressBar) view.findViewById(R.id.apk_download_progress);// 进度条
		progressText = (TextView) view.findViewById(R.id.apk_download_progress_text);
		// The starting label has the same "(downloaded M/total M)" shape that DownloadHandler
		// keeps rewriting.
		progressText.setText("(0.0M/" + sizeMb + "M)");
		
		//取消下载按钮
		view.findViewById(R.id.apk_download_cancel).setOnClickListener(new CancelClickListener(this));
		
		dialog.setCancelable(false); // 对话框不可通过返回键取消
		dialog.show();
		// The thread starts only after progressBar and progressText are assigned, because the
		// first progress message makes DownloadHandler use them.
		downloadThread = new Thread(downloadRunnable);
		downloadThread.start();
	}

	/**
	 * 返回下载框是否正在显示
	 */
	public final boolean isShowing(){
		// Returns false before showDialog has created a dialog.
		return dialog != null ? dialog.isShowing() : false;
	}
}
