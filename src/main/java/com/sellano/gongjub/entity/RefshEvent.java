package com.sellano.gongjub.entity;

/**
 * EventBus event: the saved books changed, so the shelf reloads.
 */
public class RefshEvent {
}
