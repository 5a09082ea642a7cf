/*
 * Stand-in for the io.naradrama prologue library.
 */
package io.naradrama.prologue.domain.cqrs;

public class FailureMessage {
    private String exceptionName;
    private String exceptionMessage;
    private String exceptionCode;

    public String getExceptionName() {
        return exceptionName;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }
}
