/*
 * Single-method callback; HomeFragment's implementation opens the song player screen.
 */
package com.quadatix.Beautifuldreams.interfacee;

public interface InterAdListener {
    public void closeAds();
}
