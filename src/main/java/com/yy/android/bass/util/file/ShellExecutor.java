/*
 * Runs an external command, optionally in a working directory, and returns its combined stdout and
 * stderr as one string. The method is synchronized, so calls on one instance run one at a time.
 * Any exception is printed and swallowed, and the text read so far is returned.
 */
package com.yy.android.bass.util.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * linux命令执行
 * 
 */
public final class ShellExecutor {

	public final synchronized String execute(String[] cmdarray, String workdir) throws IOException {
		String result = "";
		Process process = null;
		try {
			ProcessBuilder builder = new ProcessBuilder(cmdarray);
			if (workdir != null) {
				builder.directory(new File(workdir));
			}

			// Merging stderr into stdout leaves one stream to drain, so the child cannot stall on
			// a full error pipe.
			builder.redirectErrorStream(true);

			process = builder.start();
			InputStream inputSteam = process.getInputStream();

			byte[] buffer = new byte[1024];
			int byteRead = inputSteam.read(buffer);
			while (byteRead != -1) {
				result += new String(buffer, 0, byteRead);
				byteRead = inputSteam.read(buffer);
			}

			inputSteam.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (process != null) {
				process.destroy();
			}
		}

		return result;
	}

}
