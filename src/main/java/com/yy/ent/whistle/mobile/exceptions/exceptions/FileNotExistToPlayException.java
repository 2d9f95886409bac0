package com.yy.ent.whistle.mobile.exceptions.exceptions;

import com.yy.android.yymusic.core.play.convert.PlaySong;

/**
 * Every constructor except the String ones uses the class name as the message. Removal stays false
 * unless a two-argument constructor sets it, and song may be null.
 */
public class FileNotExistToPlayException extends PlayException{
	private PlaySong song;
	private boolean shouldRemoveSongFromList=false;

	public FileNotExistToPlayException() {
		super("FileNotExistToPlayException");
	}

	public FileNotExistToPlayException(String exceptionName) {
		super(exceptionName);
	}
	
	public FileNotExistToPlayException(String exceptionName, boolean shouldRemoveSongFromList) {
		super(exceptionName);
		this.shouldRemoveSongFromList = shouldRemoveSongFromList;
	}

	public FileNotExistToPlayException(PlaySong song) {
		super("FileNotExistToPlayException");
		this.song = song;
	}
	
	public FileNotExistToPlayException(PlaySong song,boolean shouldRemoveSongFromList) {
		super("FileNotExistToPlayException");
		this.song = song;
		this.shouldRemoveSongFromList=shouldRemoveSongFromList;
	}

	public PlaySong getSong() {
		return song;
	}

	public boolean isShouldRemoveSongFromList() {
		return shouldRemoveSongFromList;
	}
	
	

}
