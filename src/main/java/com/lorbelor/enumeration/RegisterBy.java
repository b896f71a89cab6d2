package com.lorbelor.enumeration;

/**
 * How a customer registered, as the number the server keeps.
 */
public enum RegisterBy {
    APP(0), GOOGLE(3);

    private final int type;

    RegisterBy(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
