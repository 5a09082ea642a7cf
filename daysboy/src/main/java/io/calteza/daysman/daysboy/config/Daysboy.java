/*
 * Marks methods for interception; runtime retention lets the aspect's @annotation pointcut match
 * it.
 */
package io.calteza.daysman.daysboy.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Daysboy {
}
