package com.app.auth;

/**
 * Prepares the one-click login auth page before a token request; this page registers no views of
 * its own.
 */
public class AuthPageHelper {

    public void prepare() {
    }
}
