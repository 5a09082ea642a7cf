/*
 * Captures the Spring application context when Spring hands it to this component, and exposes it
 * through a static getter so static callers such as EventSubscriber can reach it.
 */
package io.calteza.daysman.daysboy.event;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class ApplicationContextUtils implements ApplicationContextAware {
    /**
     * Stays null until Spring calls setApplicationContext.
     */
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        log.info("set application context..............");
        context = applicationContext;
    }

    public static ApplicationContext getApplicationContext() {
        return context;
    }
}
