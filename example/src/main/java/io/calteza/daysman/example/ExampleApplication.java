package io.calteza.daysman.example;

import io.calteza.daysman.daysboy.aspect.DaysboyAspect;
import io.calteza.daysman.daysboy.config.EnableDaysman;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

/**
 * A service that uses daysboy. The mode follows spring.profiles.active: default (in process),
 * local (daysman over gRPC) or k8s (Kafka). DaysboyAspect is imported here because the "local"
 * configuration does not import it.
 */
@SpringBootApplication
@EnableDaysman
@Import(DaysboyAspect.class)
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
