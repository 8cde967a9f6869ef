package com.quadatix.Beautifuldreams;

/**
 * Holds a title and two int ids; fields are set once here and only read afterwards.
 */
public class Song {


    private String songTitle;
    private int songAudio;
    private int songAlbumArt;

    public Song(String songTitle, int songAudio, int  songAlbumArt) {

        this.songTitle = songTitle;
        this.songAudio = songAudio;
        this.songAlbumArt = songAlbumArt;

    }


    public String getSongTitle() {
        return songTitle;
    }

    public int getSongAlbumArt() {
        return songAlbumArt;
    }

    public int getSongAudio() {
        return songAudio;
    }
}
