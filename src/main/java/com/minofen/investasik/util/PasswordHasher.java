/*
 * Turns a password into the lower-case hex SHA-256 digest that registration sends.
 */
package com.minofen.investasik.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordHasher {

    /**
     * The password as the registration sends it: SHA-256 of its UTF-8 bytes, 64 lower-case hex
     * digits. Null stays null.
     */
    public static String hash(String password) {
        if (password == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints each byte as two unsigned hex digits, so a byte of -1 gives "ff" and
                // the 32 digest bytes give 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this failure is rethrown as unchecked.
            throw new IllegalStateException(e);
        }
    }
}
