/*
 * Passes the whole URL string to the listener's onSelect, then immediately calls its onClear,
 * always in that order; Dagger builds it via the @Inject constructor.
 */
package com.dordalix.sdk.web.command;

import com.dordalix.sdk.deal.DealListener;

import javax.inject.Inject;

public class ShowTicketsCommand implements UrlCommand {

    private final DealListener ticketLauncher;

    @Inject
    public ShowTicketsCommand(DealListener ticketLauncher) {
        this.ticketLauncher = ticketLauncher;
    }

    @Override
    public void handleUrl(String url) {
        ticketLauncher.onSelect(url);
        ticketLauncher.onClear();
    }
}
