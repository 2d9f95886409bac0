/*
 * Wraps the list of TicketResultItem entries carried as the data of a TicketsResult.
 */
package com.yy.android.bass.loginsdk.result;

import java.io.Serializable;
import java.util.List;

public class TicketsResultData implements Serializable {

    private List<TicketResultItem> tickets;

    public List<TicketResultItem> getTickets() {
        return tickets;
    }
}
