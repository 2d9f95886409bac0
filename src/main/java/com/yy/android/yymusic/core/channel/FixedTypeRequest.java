/*
 * A channel request whose only setup is passing the constant 5 to its base constructor.
 */
package com.yy.android.yymusic.core.channel;

public final class FixedTypeRequest extends ChannelRequest {
	public FixedTypeRequest() {
		super(5);
	}
}
