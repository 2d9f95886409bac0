/*
 * Picks cache directories for the app and lists the device's usable storage volumes.
 * getAllStoragePaths reads /proc/mounts through ShellExecutor, and parseMountInfo turns the
 * matching lines into StorageInfo records. The primary external storage is added if it is missing.
 * markSubStorages then demotes nested mounts and markRepeatMounts demotes duplicate mounts, and
 * only the entries still Available are returned. The cache helpers use external storage only when
 * it is mounted and write permission is granted; otherwise they fall back to the context's
 * internal cache directory.
 */
package com.yy.android.bass.util.file;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.yy.android.bass.util.StringUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 外部存储空间操作帮助类
 * 
 */
public final class StorageUtils {

	/**
	 * Builds <external storage>/Android/data/<package>/cache and returns null only when the
	 * directory is absent and mkdirs fails, which lets getDiskCacheDir fall back to internal
	 * cache.
	 */
	private static File getAppCacheDir(Context context) {

		File extBase = new File(Environment.getExternalStorageDirectory(), "Android");
		File extBaseData = new File(extBase, "data");
		File extCacheDir = new File(new File(extBaseData, context.getPackageName()), "cache");

		boolean availible = true;
		if (!extCacheDir.exists()) {
			if (!extCacheDir.mkdirs()) {
				availible = false;
			} else {
				try {
					// The .nomedia marker is attempted only right after the directory is first
					// created, never for an existing one.
					new File(extCacheDir, ".nomedia").createNewFile();
				} catch (IOException e) {
					// .nomedia创建失败时仍使用该缓存目录
				}
			}
		}
		return availible ? extCacheDir : null;
	}

	/**
	 * 缓存目录默认放在外存/Android/data/包名/cache下面，不可用时使用context.getCacheDir()。
	 * 
	 * @param cacheDirname 子目录，为null时返回缓存目录本身
	 */
	public static File getDiskCacheDir(Context context, String cacheDirname) {
		File cacheDir = null;
		// Both a mounted volume and WRITE_EXTERNAL_STORAGE are required; if either is missing, or
		// getAppCacheDir returns null, the internal cache is used.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasStoragePermission(context)) {
			cacheDir = getAppCacheDir(context);
		}
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		if (cacheDirname != null) {
			// Only a File path is formed for the subdirectory; nothing is created on disk here.
			cacheDir = new File(cacheDir, cacheDirname);
		}
		return cacheDir;
	}

	/**
	 * 是否有外部存储写权限
	 */
	private static boolean hasStoragePermission(Context context) {
		return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 获取可用的存储目录列表
	 */
	public static ArrayList<String> getAllStoragePaths() {
		String mainStorage = Environment.getExternalStorageDirectory().getAbsolutePath();

		String mountText = readMounts();
		ArrayList<StorageInfo> storageInfos = parseMountInfo(mountText);

		File defaultPath = new File(mainStorage);
		// Mount entries keep a trailing slash, so containsPath appends one before comparing; the
		// primary storage is added only if /proc/mounts lacked it and it exists.
		if (!containsPath(storageInfos, mainStorage) && defaultPath.exists()) {
			StorageInfo info = new StorageInfo();
			info.device = "sdcard";
			info.path = mainStorage + "/";
			info.size = defaultPath.getTotalSpace();
			storageInfos.add(info);
		}

		HashSet<String> usable = new HashSet<String>();
		HashSet<String> virtual = new HashSet<String>();
		HashSet<String> usb = new HashSet<String>();

		// Order matters: markSubStorages sorts and flags nested paths first, and markRepeatMounts
		// then checks for duplicates only among entries still Available.
		storageInfos = markSubStorages(storageInfos);
		storageInfos = markRepeatMounts(storageInfos, mainStorage);
		for (StorageInfo storageInfo : storageInfos) {
			String path = storageInfo.path;
			if (!path.endsWith("/")) {
				path += "/";
			}

			usb.add(path);
			// SubStorage entries go only into usb; only Available entries reach the returned list.
			if (storageInfo.type == StorageInfo.TYPE.Available) {
				usable.add(path);
			} else if (storageInfo.type == StorageInfo.TYPE.RepeatMount) {
				virtual.add(path);
			}
		}

		// If every entry was demoted or nothing was found, the primary storage path is returned
		// alone.
		if (usable.isEmpty()) {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			usable.add(path + "/");
		}

		virtual.removeAll(usable);

		ArrayList<HashSet<String>> result = new ArrayList<HashSet<String>>();
		result.add(virtual);
		result.add(usable);
		result.add(usb);

		HashSet<String> storagePathList = result.get(1);

		List<String> pathList = new ArrayList<String>();
		for (String path : storagePathList) {
			// The trailing separator is stripped, so '/storage/ext/' becomes '/storage/ext';
			// getStorageRoot relies on this when it appends File.separator.
			String lastCharacter = path.charAt(path.length() - 1) + "";
			if (File.separatorChar == lastCharacter.charAt(0)) {
				path = path.substring(0, path.length() - 1);
			}
			pathList.add(path);
		}

		// 按主存储目录重新排序
		final String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		Collections.sort(pathList, new PrimaryPathComparator(root));

		// The cast holds because pathList was created as an ArrayList.
		return (ArrayList<String>) pathList;

	}

	/**
	 * 文件所在的存储目录（getAllStoragePaths中包含该路径的最长一项），不在任何存储上时为null
	 */
	public static String getStorageRoot(String filePath) {
		String root = null;
		if (filePath != null) {
			// Each call re-reads /proc/mounts. The separator check keeps '/storage/a' from
			// matching '/storage/ab/x'. For '/storage/a/b/x' with candidates '/storage/a' and
			// '/storage/a/b', the longer '/storage/a/b' wins.
			for (String storage : getAllStoragePaths()) {
				if ((filePath.equals(storage) || filePath.startsWith(storage + File.separator))
						&& (root == null || storage.length() > root.length())) {
					root = storage;
				}
			}
		}
		return root;
	}

	/**
	 * 根据mount信息查找外置sd卡和U盘等
	 */
	private static ArrayList<StorageInfo> parseMountInfo(String mountText) {
		ArrayList<StorageInfo> storageInfos = new ArrayList<StorageInfo>();
		if (!StringUtils2.isEmpty(mountText)) {
			String[] lines = mountText.split("\n");
			for (String line : lines) {
				String lowerCaseLine = line.toLowerCase();
				// The keyword exclusions are case-sensitive substring checks on the raw line,
				// while the pattern below ignores case.
				if (!line.contains("secure") && !line.contains("asec") && !line.contains("/blinkfeed") && !line.contains("system")
						&& !line.contains("cache") && !line.contains("sys") && !line.contains("data") && !line.contains("tmpfs")
						&& !line.contains("shell") && !line.contains("root") && !line.contains("acct") && !line.contains("proc")
						&& !line.contains("misc") && !line.contains("obb")) {
					// Example: '/dev/block/vold/public /storage/ext vfat rw' passes because it
					// starts with '/' and has vold, then vfat, then rw.
					if (lowerCaseLine.startsWith("/") && lowerCaseLine.matches("(?i).*(media|vold|fuse).*(vfat|ntfs|exfat|fat32|ext3|ext4|fuse|sdcardfs).*rw.*")) {
						String[] fileds = line.split(" ");
						String fs_spec = null;
						String fs_file = null;
						// Tokens are classified by content, not by column: a '/'-token naming
						// vold, fuse, media or /data/share is the device, and any other is the
						// mount point. A later token of the same kind overwrites an earlier one.
						for (String fileText : fileds) {
							if (fileText.startsWith("/")) {
								if (fileText.toLowerCase().contains("vold") || fileText.toLowerCase().contains("fuse")
										|| fileText.toLowerCase().contains("media") || fileText.toLowerCase().contains("/data/share")) {
									fs_spec = fileText;
								} else {
									fs_file = fileText;
								}
							}
						}
						if (fs_spec != null && fs_file != null && !fs_file.contains("shell")) {
							File file = new File(fs_file);
							// The slash is appended after the File is built, so the stored path
							// ends in '/' while existence and readability are checked on the
							// original path.
							if (!fs_file.endsWith("/")) {
								fs_file += "/";
							}
							if (!file.exists() || !file.canRead()) {
								continue;
							}

							StorageInfo info = new StorageInfo();
							info.device = fs_spec;
							info.path = fs_file;
							info.size = file.getTotalSpace();
							storageInfos.add(info);
						}
					}
				}
			}
		}
		return storageInfos;
	}

	/**
	 * 标记子存储器的类型
	 */
	private static ArrayList<StorageInfo> markSubStorages(ArrayList<StorageInfo> storageInfos) {
		// Sorting by path puts a parent before every path that contains it, so each entry is
		// compared with all later ones.
		Collections.sort(storageInfos, new StoragePathComparator());
		int size = storageInfos.size();
		for (int i = 0; i < size - 1; i++) {
			for (int j = i + 1; j < size; j++) {
				// Paths end in '/', so '/mnt/sdcard/' marks '/mnt/sdcard/ext/' as SubStorage but
				// not '/mnt/sdcard2/'.
				if (storageInfos.get(j).path.contains(storageInfos.get(i).path)) {
					storageInfos.get(j).type = StorageInfo.TYPE.SubStorage;
				}
			}
		}
		return storageInfos;
	}

	/**
	 * 判断两个目录的内容是否相同
	 */
	private static boolean isSameContent(StorageInfo src, StorageInfo dst) {
		// Compares dst's top-level entries by name with entries in src using modification time.
		// Identical paths, or a dst that is missing, is not a directory or is empty, all count as
		// the same content.
		if (src.path.equals(dst.path)) {
			return true;
		}
		File dstRoot = new File(dst.path);
		if (!dstRoot.exists() || !dstRoot.isDirectory()) {
			return true;
		}

		File[] files = dstRoot.listFiles();

		if (files == null || files.length == 0) {
			return true;
		}

		int sameCount = 0;
		int filesCount = files.length;
		for (int i = 0; i < filesCount; i++) {
			File dstFile = files[i];
			File srcFile = new File(src.path, dstFile.getName());
			// An entry matches when both files exist with equal lastModified, or when neither
			// exists.
			if (srcFile.exists() && dstFile.exists()) {
				if (dstFile.lastModified() == srcFile.lastModified()) {
					sameCount++;
				}
			} else if (!srcFile.exists() && !dstFile.exists()) {
				sameCount++;
			}

			// 比较超过10个文件后，根据相同比例提前判断
			if (i > 10) {
				if (sameCount / (float) (i + 1) > 0.99) {
					return true;
				} else if (sameCount / (float) (i + 1) < 0.01) {
					return false;
				}
			}
		}
		// A directory of 10 entries never reaches the early check; 10 of 10 counts as the same,
		// while 9 of 10 (0.9) does not.
		if (sameCount / (float) filesCount > 0.9) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是否包含指定路径
	 */
	private static boolean containsPath(ArrayList<StorageInfo> storageInfos, String path) {
		// Expects a path with no trailing slash, since stored paths end in '/'; for example,
		// '/storage/emulated/0' matches the stored '/storage/emulated/0/'.
		boolean result = false;
		for (int i = 0; i < storageInfos.size(); i++) {
			StorageInfo info = storageInfos.get(i);
			if (info.path.equals(path + "/")) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 获取外部存储下的指定目录
	 * 
	 * 内置有对目录的判断，以及如果外部目录存储条件不满足的情况下，使用context 下的 getCacheDir()
	 * 
	 * @return -- 返回得到的文件
	 */
	public static File getStorageDir(Context context, String filePath) {
		// Unlike getDiskCacheDir, this creates the directory. If storage is unusable or mkdirs
		// fails, it returns the internal cache directory itself, not a filePath child of it.
		File file = null;

		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasStoragePermission(context)) {
			file = new File(Environment.getExternalStorageDirectory(), filePath);
		}

		if (file != null && (file.exists() || file.mkdirs())) {
			return file;
		} else {
			return context.getCacheDir();
		}
	}

	/**
	 * Returns the raw /proc/mounts text, or null if execute throws an IOException.
	 */
	private static String readMounts() {
		ShellExecutor cmdExecutor = new ShellExecutor();
		String result = null;

		try {
			result = cmdExecutor.execute(new String[] { "/system/bin/cat", "/proc/mounts" }, "/system/bin/");
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 标记重复挂载目录
	 */
	private static ArrayList<StorageInfo> markRepeatMounts(ArrayList<StorageInfo> storageInfos, String mainPath) {
		Collections.sort(storageInfos, new MountPointComparator(mainPath));
		int size = storageInfos.size();
		for (int i = 0; i < size - 1; i++) {
			StorageInfo src = storageInfos.get(i);
			StorageInfo dst = storageInfos.get(i + 1);
			// Only entries of equal total size are compared; the inner scan stops at the first
			// following entry whose size differs from src.
			if (src.size != dst.size) {
				continue;
			}

			for (int j = i; j < size - 1; j++) {
				StorageInfo next = storageInfos.get(j + 1);
				if (src.size != next.size) {
					break;
				}

				// Only entries still Available can be flagged, so SubStorage marks from the
				// earlier pass are kept.
				if (next.type == StorageInfo.TYPE.Available) {
					if (isSameContent(src, next) || isSameContent(src, next) || isSameContent(src, next)) {
						next.type = StorageInfo.TYPE.RepeatMount;
					}
				}
			}
		}
		return storageInfos;
	}
	
	/**
	 * Mutable record for one mount: a path ending in '/', a device source, a total size in bytes
	 * and a TYPE that starts as Available and is downgraded by the marking passes.
	 */
	static final class StorageInfo {
		public long size;

		static enum TYPE {
			Available, SubStorage, RepeatMount,
		}

		String path;
		String device;
		public StorageInfo.TYPE type;

		public StorageInfo() {
			size = 0;
			type = StorageInfo.TYPE.Available;
		}

		@Override
		public final String toString() {
			return String.format("[挂载点 device:%s;path:%s;size:%s;type:%s]", this.device, this.path, Long.valueOf(this.size), this.type);
		}
	}

}
