package com.appsflyer.internal;

/**
 * Stand-in for the attribution SDK's preset event (served by no registry): an event with a fixed
 * name and no URL of its own.
 */
public abstract class PresetEvent extends BaseEvent {
    public PresetEvent() {
    }

    public PresetEvent(String name, Boolean flag) {
        super(name, null, flag);
    }
}
