/* Stand-in for the Audience Network ad SDK (not run here): only the members the app calls. */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
