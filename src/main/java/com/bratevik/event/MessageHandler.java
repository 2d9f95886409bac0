package com.bratevik.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of an SdkListener as the handler of one message type (1 event, 2 srvName,
 * 3 broadcast, 4 unicast). The method takes the objects that ListenerDispatcher.dispatch got.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MessageHandler {
    int type();
}
