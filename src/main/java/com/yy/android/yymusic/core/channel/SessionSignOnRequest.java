/*
 * Sign-on session request of type 1001. It overrides requiresSignOn to return true and otherwise
 * serializes like its parent.
 */
package com.yy.android.yymusic.core.channel;

public final class SessionSignOnRequest extends SessionRequest{
    public SessionSignOnRequest(int _subSid) {
            super(_subSid, 1001);
    }

    @Override
    public final boolean requiresSignOn() {
            return true;
    }

    @Override
    public final String toString() {
            return super.toString();
    }
}
