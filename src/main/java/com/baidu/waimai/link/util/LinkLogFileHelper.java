/*
 * Keeps a line-per-call log in push.dat under Config.LOG_PAHT. The file is bounded the same way as
 * the error log: at 1 MiB or more, copyFile keeps only the bytes after offset 524288 by writing
 * them to a "_temp" file that then replaces the original. getProcessLogFile and
 * deleteProcessLogFile locate or remove that same file. testCopyFile performs the same replacement
 * but keeps the second half of the file whatever its size. getInstance returns a single lazily
 * built instance.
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

/**
 * 日志文件管理类.
 */
public class LinkLogFileHelper 
{

	private static LinkLogFileHelper mInstance;
	private final static String TAG = "WaimaiCacheFileHelper";
	
	private LinkLogFileHelper() {
		
	}
	
	private LinkLogFileHelper(Context mContext) {
		
	}
	
	/**
	 * Synchronized so two threads racing on the first call cannot each build an instance.
	 */
	public static synchronized LinkLogFileHelper getInstance()
	{
		if(mInstance == null)
		{
			mInstance = new LinkLogFileHelper();
		}
		return mInstance;
	}
	
	/**
	 * 将上传的日志写入到文件
	 * @param statisLog 一条日志
	 */
	public void saveLogFile(String statisLog) {
		// A null or empty directory makes saving a no-op.
		if (TextUtils.isEmpty(Config.LOG_PAHT)) {
			return;
		}
		FileWriter writer = null;
		try {
			File uploadDataFile = new File(Config.LOG_PAHT + "push" + ".dat");
			if (!uploadDataFile.exists())
				uploadDataFile.createNewFile();

			File mFile = uploadDataFile;
			// Example: a 2,000,000-byte file is cut to its last 1,475,712 bytes, and the new entry
			// is appended after them.
			if (uploadDataFile.length() >= 1024 * 1024) {
				if (copyFile(Config.LOG_PAHT + "push" + ".dat") != null) {
					mFile = new File(Config.LOG_PAHT + "push"
							+ ".dat");
				}
			}
			// Append mode keeps earlier entries; the trailing "\n" makes each call one line,
			// provided the entry itself holds no line breaks.
			writer = new FileWriter(mFile, true);
			writer.write(statisLog);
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
		// The file is opened and positioned before the try, so failures there propagate out of
		// copyFile rather than returning null.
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
			// Both handles are closed before the original is deleted and the copy takes over its
			// name.
			writer.close();

			File oldFile = new File(logPath);
			oldFile.delete();
			File newFile = new File(logPath);
			file.renameTo(newFile);
		} catch (Exception e) {
			Log.v(TAG, e.toString());
			file = null;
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

	public File getProcessLogFile()
	{
		File errorFile = new File(Config.LOG_PAHT + "push"
				+ ".dat");
		if(errorFile.isFile()&&errorFile.exists())
		{
			return errorFile;
		}
		return null;
	}
	
	/**
	 * 删除日志文件
	 */
	public void deleteProcessLogFile() {
		File delFile = new File(Config.LOG_PAHT + "push"
				+ ".dat");
		if(delFile.isFile()&&delFile.exists())
		{
			delFile.delete();
		}
	}

	/**
	 * 用文件后半部分的内容替换原文件
	 * 
	 * @return 临时文件, 失败时为 null
	 */
	public File testCopyFile(final String logPath) throws Exception {

		FileOutputStream writer = null;
		RandomAccessFile reader = new RandomAccessFile(logPath, "rw");
		// Example: for a 3,000-byte file reading starts at 1,500, so the last 1,500 bytes survive;
		// a 3,001-byte file also starts at 1,500 and keeps 1,501.
		reader.seek(reader.length() / 2);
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

}
