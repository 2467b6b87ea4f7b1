/*
 * Process-wide fan-out through one static instance, with subscribers kept in a copy-on-write list.
 * Because of that list, post iterates a snapshot, and a subscriber registered during delivery does
 * not disturb the loop. register ignores a subscriber already present, so each subscriber hears
 * each event once.
 */
package com.talrobex.mpn.event;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each posted event to every subscriber, on the posting thread.
 */
public class AppEventBus {

    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final AppEventBus instance = new AppEventBus();
    private final CopyOnWriteArrayList<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static AppEventBus getInstance() {
        return instance;
    }

    public void register(Subscriber subscriber) {
        subscribers.addIfAbsent(subscriber);
    }

    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
