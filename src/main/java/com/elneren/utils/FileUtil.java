package com.elneren.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Files on external storage: the data check and the unpacking of the copied data archive.
 */
public class FileUtil {
	private String SDCardRoot = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator;

	/**
	 * Tells whether <external storage>/<path><fileName> exists; path ends with a slash, e.g.
	 * "qingdaobus/".
	 */
	public boolean isFileExit(String fileName, String path) {
		File file = new File(this.SDCardRoot + path + fileName);
		return file.exists();
	}

	/**
	 * Unpacks every entry of the zip archive at zipFile into destDir, which ends with a slash. A
	 * missing archive leaves destDir as it is; a broken one stops at the entry that fails, which
	 * may be left partly written.
	 */
	public void Ectract(String zipFile, String destDir) {
		try {
			ZipInputStream zipInput = new ZipInputStream(new FileInputStream(zipFile));
			ZipEntry entry;
			byte[] buffer = new byte[4096];
			while ((entry = zipInput.getNextEntry()) != null) {
				File file = new File(destDir + entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				OutputStream output = new FileOutputStream(file);
				int temp;
				while ((temp = zipInput.read(buffer)) != -1) {
					output.write(buffer, 0, temp);
				}
				output.close();
			}
			zipInput.close();
		} catch (Exception e) {
			System.out.println("------e-------" + e.getMessage());
		}
	}
}
