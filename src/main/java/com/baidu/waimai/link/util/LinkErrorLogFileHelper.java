/*
 * Appends error log lines to one file, push_error.dat, under Config.LOG_PAHT. Once that file
 * reaches 1 MiB, copyFile trims it before the next line is appended. copyFile copies every byte
 * after offset 524288 to a "_temp" sibling, deletes the original, and renames the copy into its
 * place. getErrorLogFile and deleteErrorLogFile build the same path, so callers can read or drop
 * what saveLogFile wrote. getInstance hands out one lazily created instance.
 */
package com.baidu.waimai.link.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.link.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LinkErrorLogFileHelper {

	private static LinkErrorLogFileHelper mInstance;
	private final static String TAG = "LinkErrorLogFileHelper";
	
	private LinkErrorLogFileHelper() {
		
	}
	
	private LinkErrorLogFileHelper(Context mContext) {
		
	}
	
	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized LinkErrorLogFileHelper getInstance()
	{
		if(mInstance == null)
		{
			mInstance = new LinkErrorLogFileHelper();
		}
		return mInstance;
	}
	
	/**
	 * 将错误日志写入到日志文件
	 * @param ErrorLog 一条错误日志
	 */
	public void saveLogFile(String ErrorLog) {
		// With no log directory configured, the call returns at once and nothing is written.
		if (TextUtils.isEmpty(Config.LOG_PAHT)) {
			return;
		}
		FileWriter writer = null;
		try {
			File uploadDataFile = new File(Config.LOG_PAHT + "push_error" + ".dat");
			if (!uploadDataFile.exists())
				uploadDataFile.createNewFile();

			File mFile = uploadDataFile;
			// Example: a 1,100,000-byte file keeps its last 575,712 bytes before the new line goes
			// on. An exception from copyFile jumps to the catch below, so that line is then not
			// written.
			if (uploadDataFile.length() >= 1024 * 1024) {
				if (copyFile(Config.LOG_PAHT + "push_error" + ".dat") != null) {
					mFile = new File(Config.LOG_PAHT
							+ "push_error" + ".dat");
				}
			}
			writer = new FileWriter(mFile, true);
			writer.write(ErrorLog);
			writer.write("\n");
			writer.flush();
			writer.close();
		} catch (Exception e) {
			Log.v(TAG, e.toString());
		} finally {
			if (writer != null)
				try {
					writer.close();
				} catch (IOException e1) {
				}
		}
	}

	/**
	 * 用文件 524288 字节之后的内容替换原文件
	 * 
	 * @return 临时文件, 失败时为 null
	 */
	public File copyFile(final String logPath) throws Exception {

		FileOutputStream writer = null;
		// Opening and seeking sit outside the try, so a missing or unreadable file throws to the
		// caller instead of producing a null result.
		RandomAccessFile reader = new RandomAccessFile(logPath, "rw");
		reader.seek(524288);
		File file = new File(logPath + "_temp");
		try {
			writer = new FileOutputStream(file);
			byte[] b = new byte[1024];
			int n;

			while ((n = reader.read(b)) != -1) {
				writer.write(b, 0, n);
			}
			writer.flush();
			reader.close();
			writer.close();

			File oldFile = new File(logPath);
			oldFile.delete();
			File newFile = new File(logPath);
			file.renameTo(newFile);
		} catch (Exception e) {
			Log.v(TAG, e.toString());
			file = null;
		} finally {
			try {
				reader.close();
			} catch (IOException e1) {
			}
			if (writer != null)
				try {
					writer.close();
				} catch (IOException e1) {
				}
		}
		return file;
	}

	public File getErrorLogFile()
	{
		File errorFile = new File(Config.LOG_PAHT + "push_error"
				+ ".dat");
		// Returns null when the path does not exist or names a directory.
		if(errorFile.isFile()&&errorFile.exists())
		{
			return errorFile;
		}
		return null;
	}
	
	/**
	 * 删除错误日志文件
	 */
	public void deleteErrorLogFile() {
		File delFile = new File(Config.LOG_PAHT + "push_error"
				+ ".dat");
		if(delFile.isFile()&&delFile.exists())
		{
			delFile.delete();
		}
	}
}
