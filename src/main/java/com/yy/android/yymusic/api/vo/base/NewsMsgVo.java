/*
 * Extends NewsVersionVo's version and new-message count with separate notice and reply entries of
 * the same type, so one object holds three version/count pairs.
 */
package com.yy.android.yymusic.api.vo.base;

//{"version":"1378706383"
//"reply":{}"notice":{"version":1378706383,"newMsg":12}
public class NewsMsgVo extends NewsVersionVo{
	private NewsVersionVo notice;
	private NewsVersionVo reply;
	
	public NewsVersionVo getNotice() {
		return notice;
	}
	public NewsVersionVo getReply() {
		return reply;
	}
	public void setNotice(NewsVersionVo notice) {
		this.notice = notice;
	}
	public void setReply(NewsVersionVo reply) {
		this.reply = reply;
	}
	
}
