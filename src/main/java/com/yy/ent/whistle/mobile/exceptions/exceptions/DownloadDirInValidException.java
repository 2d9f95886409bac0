/*
 * Exception for an invalid download directory, carrying no extra state.
 */
package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 下载路径无效异常
 */
public class DownloadDirInValidException extends AppException {

	
	public DownloadDirInValidException(){
	}
}
