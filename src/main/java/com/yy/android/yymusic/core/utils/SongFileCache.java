/*
 * File helpers for downloaded songs and their index files. Index paths are built by
 * getCachePrefix, which reduces a local URI to its file name without extension under the cache
 * root; readCacheIndex and getCacheIndexPath both add ".idx". Text is read and written as UTF-8.
 */
package com.yy.android.yymusic.core.utils;

import android.os.Environment;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.settings.StorageConfig;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 歌曲本地缓存文件的操作集合
 *
 */
public final class SongFileCache {

	/**
	 * Copies in 1 KB chunks and closes both streams at the end, ignoring close failures. An
	 * IOException is printed and null is returned.
	 */
	private static OutputStream copyStream(InputStream in, OutputStream os) {
		OutputStream out = os;
		try {
			byte[] read = new byte[1024];
			int len = -1;
			while ((len = in.read(read)) != -1) {
				out.write(read, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A failed copy is signalled by the null return, which readTextFile uses to skip
			// decoding partial data.
			out = null;
		} finally {
			try {
				in.close();
				// Both streams are closed on success too; closing a ByteArrayOutputStream leaves
				// its bytes readable.
				os.close();
			} catch (Exception e) {
				// 关闭失败时忽略
			}
		}

		return out;
	}

	/**
	 * 读入文件内容
	 *
	 * @param file
	 * @return
	 */
	private static String readTextFile(File file) {
		// Returns null when the file cannot be opened, copying fails or decoding fails; errors are
		// printed, not thrown.
		String result = null;
		try {

			FileInputStream in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (copyStream(in, out) != null) {
				result = new String(out.toByteArray(), "UTF-8");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 保存文本内容到文件中
	 *
	 * @param content
	 * @param path
	 * @return
	 * @throws IOException
	 */
	public static boolean writeTextFile(String content, String path) throws IOException {
		// Empty content returns false and creates no file; an IOException from opening or writing
		// is thrown after the stream is closed.
		boolean isWrite = false;
		if (!StringUtils2.isEmpty(content)) {
			OutputStream out = new BufferedOutputStream(new FileOutputStream(path));
			try {
				out.write(content.getBytes("UTF-8"));
				out.flush();
				isWrite = true;
			} finally {
				try {
					out.close();
				} catch (Exception e) {
					Logger2.info("download file utils", "write text file error");
				}
			}
		}
		return isWrite;
	}

	/**
	 * 获取歌曲的索引路径
	 */
	public static String getCacheIndexPath(SongBaseInfo song) {
		// A null song gives null; otherwise the path is the cache prefix plus ".idx".
		String cacheIndexPath = null;

		if (song != null) {
			cacheIndexPath = getCachePrefix(song.getLocalUri()).concat(".idx");
		}

		return cacheIndexPath;
	}

	/**
	 * 获取下载歌曲的文件路径
	 *
	 * @param localUri
	 * @return
	 */
	public static String getSongCachePath(String localUri) {
		// Joins the configured download directory with the URI's file name; returns null for a
		// null URI or when no file name is found.
		if(localUri!=null){
			String downloadName = FileUtils.getFileName(localUri);
			if(downloadName!=null){
				String saveDir = FileUtils.getDownloadDir(StorageConfig.downloadDir, StorageConfig.downloadDirIndex == 0);
				return saveDir.concat(downloadName);
			}
		}
		return null;
	}

	/**
	 * 获取下载歌曲的缓存目录
	 *
	 * @return
	 */
	public static String getCacheDirectory() {
		// Creates the directory under external storage on first use; the result of mkdirs is not
		// checked.
		String path=Environment.getExternalStorageDirectory().getPath()+"/fenbenor/download/cacheMusic";
		//获取目录
		File file = new File(path);
		if (!file.exists()){
			file.mkdirs();
		}
		return path;
	}

	/**
	 * 读取索引文件
	 *
	 * @param downloadedSongPath
	 * @return
	 */
	public static String readCacheIndex(String downloadedSongPath) {
		// Returns null unless the index file exists and is a regular file.
		String content = null;
		String idxFilePath = getCachePrefix(downloadedSongPath).concat(".idx");
		File indexFile = null;

		indexFile = new File(idxFilePath);
		if (indexFile.exists() && indexFile.isFile()) {
			content = readTextFile(indexFile);
		}
		return content;
	}

	/***
	 * 给localUri去掉后缀
	 *
	 * @param localUri
	 * @return
	 */
	private static String getCachePrefix(String localUri) {
		// If getFileName returns "song.mp3", the prefix is the cache root plus "song"; a leading
		// dot, as in ".idx", is kept since endIndex must be above 0.
		String fileName = FileUtils.getFileName(localUri);
		if(fileName!=null){
			localUri = fileName;
		}
		if (StringUtils2.isEmpty(localUri)) {
			// An empty name gives "", so callers adding ".idx" get a bare ".idx" path.
			return localUri = "";
		}
		int endIndex = localUri.lastIndexOf(".");

		if (endIndex > 0) {
			localUri = localUri.substring(0, endIndex);
		}

		return FileUtils.getCacheRoot().concat(localUri);
	}

}
