/*
 * Holds one ticket string with its lifetime in seconds; TicketsResultData collects these items in
 * a list.
 */
package com.yy.android.bass.loginsdk.result;

import java.io.Serializable;

/**
 * 一张票据及其有效秒数
 */
public class TicketResultItem implements Serializable {

    private String ticket;

    private long liveSeconds;

    public String getTicket() {
        return ticket;
    }

    public long getLiveSeconds() {
        return liveSeconds;
    }
}
