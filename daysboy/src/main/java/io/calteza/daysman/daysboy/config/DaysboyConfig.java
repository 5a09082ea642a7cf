/*
 * Names the Spring profiles used across this module and declares the two service beans each mode
 * configuration must provide.
 */
package io.calteza.daysman.daysboy.config;

import io.calteza.daysman.mediator.spec.EventStreamService;
import io.calteza.daysman.mediator.spec.EventSubscriptionService;

public interface DaysboyConfig {
    String PROFILE_FOR_LOCAL_SERVER = "default";
    String PROFILE_FOR_REMOTE_SERVER = "local";
    String PROFILE_FOR_TEST = "test";
    String PROFILE_FOR_KAFKA = "k8s";
    String PROFILE_FOR_KAFKA_TEST = "k8s_test";
    /**
     * Builds the profile expression "!default & !local & !test", which holds only when none of
     * those three profiles is active.
     */
    String PROFILE_FOR_EXCLUDE_LOCAL_REMOTE = "!" + PROFILE_FOR_LOCAL_SERVER + " & !" + PROFILE_FOR_REMOTE_SERVER + " & !" + PROFILE_FOR_TEST;

    EventSubscriptionService eventSubscriptionService();

    EventStreamService eventStreamService();
}
