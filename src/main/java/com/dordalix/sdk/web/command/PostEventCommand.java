/*
 * Ignores the URL text and posts the single RefreshEvent instance on the given event bus,
 * notifying its RefreshEvent subscribers.
 */
package com.dordalix.sdk.web.command;

import com.dordalix.sdk.event.RefreshEvent;

public class PostEventCommand implements UrlCommand {

    private final de.greenrobot.event.EventBus eventBus;

    public PostEventCommand(de.greenrobot.event.EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void handleUrl(String url) {
        eventBus.post(RefreshEvent.INSTANCE);
    }
}
