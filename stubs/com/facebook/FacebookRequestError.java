// Stand-in for the Facebook SDK's FacebookRequestError.
package com.facebook;

/**
 * Holds only an error message here.
 */
public final class FacebookRequestError {
    private final String message;
    FacebookRequestError(String message) { this.message = message; }
    public String getErrorMessage() { return message; }
    @Override public String toString() { return message; }
}
