/*
 * Put this on a configuration class to import all three mode configurations. The @Profile on the
 * local and remote ones lets the active profile decide which of them registers beans.
 */
package io.calteza.daysman.daysboy.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Import({
        DaysboyLocalServerConfig.class,
        DaysboyRemoteServerConfig.class,
        DaysboyKafkaConfig.class
})
public @interface EnableDaysman {
}
