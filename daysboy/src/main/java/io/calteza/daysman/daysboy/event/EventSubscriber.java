/*
 * Finds annotated handler methods on Spring beans and fans incoming stream events out to them. The
 * first convey call scans every bean in the application context once. It wraps each
 * DaysmanEventHandler method, on beans whose class name ends in Handler or Handlers, as a
 * MethodInvokeEventHandler. After that, each event goes to every registered handler, which decides
 * for itself whether the event fits.
 */
package io.calteza.daysman.daysboy.event;

import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.mediator.spec.EventHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

@Component
@Slf4j
public class EventSubscriber {
    private List<EventHandler> handlers;
    private volatile boolean scanned;

    public EventSubscriber() {
        handlers = new ArrayList<>();
    }

    private synchronized void register(ApplicationContext context) {
        // The flag is checked again under the lock, so two threads racing through convey scan only
        // once.
        if (scanned) {
            return;
        }
        for (String name: context.getBeanDefinitionNames()) {
            Object bean = context.getBean(name);
            register(bean);
        }
        scanned = true;
    }

    private void register(Object bean) {
        // getUserClass unwraps a proxy subclass to the user's class, so that class's name and
        // declared methods are the ones checked.
        Class<?> clazz = ClassUtils.getUserClass(bean.getClass());
        if (!clazz.getName().endsWith("Handler")
                && !clazz.getName().endsWith("Handlers")) {
            return;
        }
        for (Method method: clazz.getDeclaredMethods()) {
            if (isDaysmanEventHandler(method)) {
                log.info("add Method --> class:{} methods:{}", clazz.getName(), method.getName());
                handlers.add(new MethodInvokeEventHandler(bean, method));
            }
        }
    }

    private boolean isDaysmanEventHandler(Method method) {
        for (Annotation annotation: method.getDeclaredAnnotations()) {
            if (annotation.annotationType() == DaysmanEventHandler.class) {
                return true;
            }
        }
        return false;
    }

    public void convey(StreamEventMessage streamEvent) {
        if (!scanned) {
            register(ApplicationContextUtils.getApplicationContext());
        }
        handlers.forEach(handler -> handler.handle(streamEvent));
    }
}
