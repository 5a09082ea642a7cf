/*
 * Stand-in for the io.naradrama prologue library.
 */
package io.naradrama.prologue.domain.cqrs;

public enum DomainMessageType {
    CqrsCommand,
    CqrsQuery,
    CqrsEvent
}
