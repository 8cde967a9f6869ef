/*
 * Holds the string names of playback and foreground commands, one notification id and a global
 * position value.
 */
package com.quadatix.Beautifuldreams.utils;

import java.io.Serializable;

public class Constant implements Serializable {
    /**
     * Public, static and not final, so any code may change it; it starts at 0, and Java
     * serialization skips static fields.
     */
    public static int mPosition = 0;

    public interface ACTION {
        public static String MAIN_ACTION = "action.main";
        public static String PREV_ACTION = "action.prev";
        public static String PLAY_ACTION = "action.play";
        public static String NEXT_ACTION = "action.next";
        public static String PAUSE_ACTION = "action.pause";
        public static String CLOSE_ACTION = "action.close";
        public static String STARTFOREGROUND_ACTION = "action.startforeground";
        public static String STOPFOREGROUND_ACTION = "action.stopforeground";
    }

    public interface NOTIFICATION_ID {
        public static int FOREGROUND_SERVICE = 101;
    }
}
