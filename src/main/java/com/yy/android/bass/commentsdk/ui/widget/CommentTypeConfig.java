/*
 * Holds process-wide menu type names set by setTypes and maps them to and from integer codes: like
 * 1, delete 2, reply 3, unknown 4.
 */
package com.yy.android.bass.commentsdk.ui.widget;

/**
 * 评论类型配置
 * 
 */
public final class CommentTypeConfig {

	public static String replyType;
	public static String deleteType;
	public static String copyType;
	public static String likeType;
	public static String unknownType;
	
	/**
	 * setTypes must run first because the stored names are dereferenced here. A name matching none
	 * of them, copyType included, gives 0, and if two names are equal the earlier check wins.
	 */
	public static int toCode(String type) {
		int code = 0;
		if (replyType.equals(type)) code = 3;
		else if (deleteType.equals(type)) code = 2;
		else if (likeType.equals(type)) code = 1;
		else if (unknownType.equals(type)) code = 4;
		return code;
	}
	
	public static String toName(int code) {
		String typeName = "";
		switch(code) {
		case 1: 
			typeName = likeType;
			break;
		case 2:
			typeName = deleteType;
			break;
		case 3:
			typeName = replyType;
			break;
		case 4:
			typeName = unknownType;
			break;
		default:
			break;
		}
		return typeName;
	}
	
	/**
	 * 设置评论弹窗类型名称
	 * 
	 */
	public static void setTypes(String like, String delete, String reply, String copy, String unknownType) {
		likeType = like;
		deleteType = delete;
		replyType = reply;
		copyType = copy;
		CommentTypeConfig.unknownType = unknownType;
	}

}
