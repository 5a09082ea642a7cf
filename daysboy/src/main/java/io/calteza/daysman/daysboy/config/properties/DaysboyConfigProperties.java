/*
 * Binds properties under the "nara.daysman" prefix for the remote and Kafka modes. It covers the
 * service identity, the subscription list, the server's address, Kafka settings and the host and
 * port the consumer advertises. Getters expose raw values. subscriptions and bootstrapAddress stay
 * null when unset, and cdcMode stays false.
 */
package io.calteza.daysman.daysboy.config.properties;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "nara.daysman")
public class DaysboyConfigProperties {

    private String id;

    //subscribe
    private List<String> subscriptions;
    /**
     * Defaults used by the subscription client when nara.daysman.service-host or service-port is
     * absent.
     */
    private String serviceHost = "daysman";
    private int servicePort = 6565;

    //kafka mode
    private String bootstrapAddress;
    private boolean cdcMode;

    @Value("${spring.application.name:localhost}")
    private String consumerHost;
    @Value("${grpc.port:6565}")
    private int consumerPort;

    public String getId() {
        return id;
    }

    public List<String> getSubscriptions() {
        return subscriptions;
    }

    public String getServiceHost() {
        return serviceHost;
    }

    public int getServicePort() {
        return servicePort;
    }

    public String getBootstrapAddress() {
        return bootstrapAddress;
    }

    public boolean isCdcMode() {
        return cdcMode;
    }

    public String getConsumerHost() {
        return consumerHost;
    }

    public int getConsumerPort() {
        return consumerPort;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubscriptions(List<String> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setServiceHost(String serviceHost) {
        this.serviceHost = serviceHost;
    }

    public void setServicePort(int servicePort) {
        this.servicePort = servicePort;
    }

    public void setBootstrapAddress(String bootstrapAddress) {
        this.bootstrapAddress = bootstrapAddress;
    }

    public void setCdcMode(boolean cdcMode) {
        this.cdcMode = cdcMode;
    }

    public void setConsumerHost(String consumerHost) {
        this.consumerHost = consumerHost;
    }

    public void setConsumerPort(int consumerPort) {
        this.consumerPort = consumerPort;
    }
}
