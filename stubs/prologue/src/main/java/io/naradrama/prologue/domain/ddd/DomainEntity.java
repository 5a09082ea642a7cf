/*
 * Stand-in for the io.naradrama prologue library.
 */
package io.naradrama.prologue.domain.ddd;

import io.naradrama.prologue.util.json.JsonSerializable;

public abstract class DomainEntity implements JsonSerializable {
    private String id;

    protected DomainEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
