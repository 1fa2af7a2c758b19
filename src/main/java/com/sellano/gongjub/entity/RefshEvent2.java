package com.sellano.gongjub.entity;

/**
 * EventBus event: a book's reading position changed, so the reading history reloads.
 */
public class RefshEvent2 {
}
