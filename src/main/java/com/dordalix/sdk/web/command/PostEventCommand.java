package com.dordalix.sdk.web.command;

import com.dordalix.sdk.event.RefreshEvent;

public class PostEventCommand implements UrlCommand {

    private final de.greenrobot.event.c eventBus;

    public PostEventCommand(de.greenrobot.event.c eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void handleUrl(String url) {
        // The URL is ignored; every call posts the same RefreshEvent instance.
        eventBus.e(RefreshEvent.INSTANCE);
    }
}
