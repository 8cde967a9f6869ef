/*
 * Playback controls for moving between tracks and for pausing or resuming.
 */
package com.quadatix.Beautifuldreams.interfacee;

public interface Playable {
    void onTrackPrevious();
    void onTrackPlay();
    void onTrackPause();
    void onTrackNext();
}
