/*
 * Fixes the Result payload to TicketsResultData, whose list holds TicketResultItem entries.
 */
package com.yy.android.bass.loginsdk.result;

public class TicketsResult extends Result<TicketsResultData> {
}
