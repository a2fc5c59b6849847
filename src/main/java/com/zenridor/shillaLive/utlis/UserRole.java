/*
 * Defines four user roles whose label equals the constant name; for example, MANAGER.getLabel()
 * returns "MANAGER".
 */
package com.zenridor.shillaLive.utlis;

public enum UserRole {
    ADMIN("ADMIN"),
    CREATOR("CREATOR"),
    MANAGER("MANAGER"),
    USER("USER")
    ;

    private final String label;

    public final String getLabel() {
        return this.label;
    }

    UserRole(String label) {
        this.label = label;
    }
}
