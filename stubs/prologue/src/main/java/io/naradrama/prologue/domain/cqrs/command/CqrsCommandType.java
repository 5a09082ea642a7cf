/*
 * Stand-in for the io.naradrama prologue library. daysboy names no constant of it.
 */
package io.naradrama.prologue.domain.cqrs.command;

public enum CqrsCommandType {
}
