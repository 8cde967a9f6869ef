/*
 * Plain value holder read by the notification and player code. CreateNotification decodes the art
 * id as a drawable resource.
 */
package com.quadatix.Beautifuldreams;

/**
 * Holds a title and two int ids; fields are set once here and only read afterwards.
 */
public class Track {


    private String songTitle;
    private int songAudio;
    private int songAlbumArt;

    /**
     * The art id comes before the audio id here, the reverse of the field order, so swapped
     * arguments still compile.
     */
    public Track(String songTitle, int songAlbumArt, int songAudio) {

        this.songTitle = songTitle;
        this.songAudio = songAudio;
        this.songAlbumArt = songAlbumArt;

    }


    public String getTitle() {
        return songTitle;
    }

    public int getImage() {
        return songAlbumArt;
    }

    public int getSong() {
        return songAudio;
    }
}
