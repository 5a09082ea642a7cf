/*
 * Sends one-time subscription requests to an EventSubscriptionService on a background thread. The
 * constructor turns each configured subscription into a "subscribe" job and queues the jobs in
 * list order. Each job carries the consumer id, host and port. start runs them on a new thread,
 * where run retries the head job every 5 seconds until its request succeeds, then moves on to the
 * next. The thread ends once the queue is empty. There is no stop flag, so an interrupt during a
 * pause does not end the loop.
 */
package io.calteza.daysman.daysboy.mode.remote.worker;

import io.calteza.daysman.daysboy.config.properties.DaysboyConfigProperties;
import io.calteza.daysman.mediator.spec.EventSubscriptionService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitRequester implements Runnable {
    private static final Logger log = LoggerFactory.getLogger(InitRequester.class);

    private LinkedBlockingQueue<InitJob> queue;
    private EventSubscriptionService subscriptionService;

    public InitRequester(EventSubscriptionService subscriptionService,
                         DaysboyConfigProperties properties) {
        this.subscriptionService = subscriptionService;

        queue = new LinkedBlockingQueue<>();

        List<String> subscriptions = properties.getSubscriptions();
        // A null subscription list leaves the queue empty, so run only logs start and close and
        // then returns.
        if(subscriptions != null)
            subscriptions.forEach( subscription -> {
                putSubscriptionJob(
                        properties.getId(),
                        properties.getConsumerHost(),
                        properties.getConsumerPort(),
                        subscription
                );
            });
    }

    public void start() {
        new Thread(this).start();
    }

    private void putSubscriptionJob(String consumerId, String consumerHost, int consumerPort, String subscription) {
        try {
            log.info("put subscription job... {} {}:{} --> {}", consumerId, consumerHost, consumerPort, subscription);
            // The queue has no set capacity, so put throws only if this thread is already
            // interrupted; that job is then skipped with just a stack trace.
            queue.put(InitJob.create("subscribe")
                    .addParam("consumerId", consumerId)
                    .addParam("consumerHost", consumerHost)
                    .addParam("consumerPort", consumerPort)
                    .addParam("subscription", subscription)
            );
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        log.info("start InitRequester...");
        // The constructor fills the queue before start can be called, so no jobs arrive while this
        // loop runs, and the loop ends when the last job is removed.
        while(queue.size() != 0) {
            InitJob job = queue.peek();
            if(request(job)) {
                queue.remove(job);
            } else {
                log.warn("didn't send message. sleep for 5 seconds. Queue size --> {}", queue.size());
                sleep(5000);
            }
        }

        log.info("close InitRequester...");
    }

    private boolean request(InitJob job) {
        try {
            log.info("Request job... {}", job.name);
            // Job names other than "subscribe" send nothing but still return true, so they are
            // removed from the queue.
            if(job.name.equals("subscribe")) {
                // The port was stored through the int overload of addParam, so the Integer cast in
                // getParamAsInt holds.
                subscriptionService.subscribe(
                        job.getParam("consumerId"),
                        job.getParam("consumerHost"),
                        job.getParamAsInt("consumerPort"),
                        job.getParam("subscription")
                );
                log.info("Success to request job {}", job.name);
            }
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            log.error("Fail to request job --> {}", e.getMessage());
            return false;
        }
    }

    private void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt is only printed, and its status is cleared, so run keeps retrying
            // after it.
            e.printStackTrace();
        }
    }

    /**
     * Pairs a request name with untyped parameters; each getter casts to the type that the
     * matching addParam overload stored.
     */
    private static class InitJob {
        private String name;
        private Map<String, Object> params;

        private InitJob(String name) {
            this.name = name;
            this.params = new HashMap<>();
        }

        public static InitJob create(String name) {
            return new InitJob(name);
        }

        public InitJob addParam(String name, String value) {
            this.params.put(name, value);
            return this;
        }

        public InitJob addParam(String name, int value) {
            this.params.put(name, value);
            return this;
        }

        public String getName() {
            return this.name;
        }

        public String getParam(String name) {
            return (String)this.params.get(name);
        }

        public int getParamAsInt(String name) {
            return (Integer)this.params.get(name);
        }
    }
}
