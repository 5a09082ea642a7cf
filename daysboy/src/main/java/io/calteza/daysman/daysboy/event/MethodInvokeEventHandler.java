/*
 * Adapts one annotated bean method to the EventHandler contract. handle compares the name of the
 * method's first parameter type with the event's payload class name. Only on a match does it turn
 * the JSON payload into an object of that class and call the method with it, so an event reaches
 * just the methods declared for its payload type.
 */
package io.calteza.daysman.daysboy.event;

import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.util.json.JsonUtil;
import io.calteza.daysman.mediator.spec.EventHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class MethodInvokeEventHandler implements EventHandler {
    private final Object bean;
    private final Method method;

    public MethodInvokeEventHandler(Object bean, Method method) {
        this.bean = bean;
        this.method = method;
    }

    @Override
    public void handle(StreamEventMessage streamEvent) {
        if (!isFirstArgumentTypeMatch(streamEvent)) {
            return;
        }
        Object payload = getEventPayload(streamEvent);
        try {
            log.info("invoke handler {}({})", method.getName(), streamEvent.getPayloadClass());
            // Exceptions from reflection or from the handler are printed and not rethrown, so
            // convey goes on to the remaining handlers.
            method.invoke(bean, payload);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    private Object getEventPayload(StreamEventMessage streamEvent) {
        Class payloadClass = null;
        try {
            payloadClass = Class.forName(streamEvent.getPayloadClass());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return JsonUtil.fromJson(streamEvent.getPayload(), payloadClass);
    }

    private boolean isFirstArgumentTypeMatch(StreamEventMessage streamEvent) {
        // A method with no parameters never matches.
        if (method.getParameters().length <= 0) {
            return false;
        }
        Parameter first = method.getParameters()[0];
        return first.getType().getName().equals(streamEvent.getPayloadClass());
    }
}
