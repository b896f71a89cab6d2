package com.lorbelor.validator;

/**
 * Checks on what the user typed.
 */
public class ValidationClass {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
