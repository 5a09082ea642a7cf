/*
 * Stand-in for the io.naradrama prologue library.
 */
package io.naradrama.prologue.util.json;

public interface JsonSerializable {
    default String toJson() {
        return JsonUtil.toJson(this);
    }
}
