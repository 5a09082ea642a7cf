/*
 * Wraps every method annotated with @Daysboy. It takes the call's first argument, checks it
 * depending on the active profile, and stamps trace headers on CQRS commands, queries and events.
 * It then runs the method and publishes a returned command or query through the injected
 * EventStreamService. Publishing sits in a finally block, but a throwing method leaves the result
 * null, so only successful calls publish; the throwable is printed and rethrown unchanged.
 */
package io.calteza.daysman.daysboy.aspect;

import io.naradrama.prologue.domain.cqrs.DomainMessage;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.domain.cqrs.command.CqrsCommand;
import io.naradrama.prologue.domain.cqrs.event.CqrsEvent;
import io.naradrama.prologue.domain.cqrs.query.CqrsQuery;
import io.calteza.daysman.daysboy.config.DaysboyConfig;
import io.calteza.daysman.daysboy.context.TraceHeaderController;
import io.calteza.daysman.mediator.spec.EventStreamService;

import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Aspect
public class DaysboyAspect {

    private static final Logger log = LoggerFactory.getLogger(DaysboyAspect.class);

    private final EventStreamService eventStreamService;

    /**
     * Compared as one whole string in check. When spring.profiles.active is unset it is "default",
     * which skips the argument type check for every call.
     */
    @Value("${spring.profiles.active:default}")
    private String activeProfile;

    /**
     * Has no default, so startup fails if nara.daysman.id is missing. It is the same key that
     * binds DaysboyConfigProperties.id, and it is written into the headers of commands and
     * queries.
     */
    @Value("${nara.daysman.id}")
	private String daysmanId;

    public DaysboyAspect(EventStreamService eventStreamService) {
        this.eventStreamService = eventStreamService;
    }

    @Around("@annotation(io.calteza.daysman.daysboy.config.Daysboy)")
    public Object aroundResourceMethodCall(ProceedingJoinPoint joinPoint) throws Throwable {
        log.info("DaysbosyAspect --> @annotation(io.calteza.daysman.daysboy.config.Daysboy)");
        Object argument = this.extractFirstArgument(joinPoint);
        // Validation runs before the header is filled, so a rejected argument is never modified
        // and the target method is never invoked.
        this.check(argument);

        Object result = null;

        // Headers are set before proceed so the target method, and anything it sends on, already
        // sees them.
        this.generateAndSetContextHeader(argument);
        try {
            result = joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            throw throwable;
        } finally {
            // When proceed throws, result is still null here, so neither instanceof test matches
            // and nothing is produced.
            this.notifyResponse(result);
        }
        return result;
    }

    private void check(Object argument) {
        // With profile "k8s", for example, the list does not match. A first argument that is not a
        // DomainMessage then gets an IllegalArgumentException, and so does the null returned for a
        // method with no arguments.
        if (Arrays.asList(DaysboyConfig.PROFILE_FOR_LOCAL_SERVER, DaysboyConfig.PROFILE_FOR_REMOTE_SERVER, DaysboyConfig.PROFILE_FOR_TEST).contains(activeProfile)) {
            return;
        }

        if (!(argument instanceof DomainMessage)) {
            throw new IllegalArgumentException("This is an unusual access.");
        }
    }

    /**
     * Each test is separate, so an argument matching several types is filled once per match.
     * Events get a null id instead of daysmanId, and any other argument, including null, is left
     * untouched.
     */
    private void generateAndSetContextHeader(Object argument) {
        if (argument instanceof CqrsCommand) {
            CqrsCommand command = (CqrsCommand) argument;
            new TraceHeaderController().fillHeader(command, daysmanId);
        }

        if (argument instanceof CqrsQuery<?>) {
            CqrsQuery<?> query = (CqrsQuery<?>) argument;
            new TraceHeaderController().fillHeader(query, daysmanId);
        }

        if (argument instanceof CqrsEvent) {
            CqrsEvent event = (CqrsEvent) argument;
            new TraceHeaderController().fillHeader(event, null);
        }

    }

    private void notifyRequest(Object argument) {
        if (argument instanceof CqrsCommand) {
            log.info("Notify Request with CqrsCommand........................................................");
            eventStreamService.produce(new StreamEventMessage((CqrsCommand) argument));
        }

        if (argument instanceof CqrsQuery<?>) {
            log.info("Notify Request with CqrsQuery........................................................");
            eventStreamService.produce(new StreamEventMessage((CqrsQuery<?>) argument));
        }
    }

    private void notifyResponse(Object result) {
        if (result instanceof CqrsCommand) {
            log.info("Notify Response with CqrsCommand........................................................");
            eventStreamService.produce((CqrsCommand) result);
        }

        if (result instanceof CqrsQuery<?>) {
            log.info("Notify Response with CqrsQuery........................................................");
            eventStreamService.produce((CqrsQuery<?>) result);
        }
    }

    /**
     * Returns null when the intercepted method takes no arguments.
     */
    private Object extractFirstArgument(ProceedingJoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0) {
            return joinPoint.getArgs()[0];
        }
        return null;
    }

}
