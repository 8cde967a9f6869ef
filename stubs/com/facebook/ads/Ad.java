/* Stand-in for the Audience Network ad SDK (not served here): only the members the app calls. */
package com.facebook.ads;

public interface Ad {
}
