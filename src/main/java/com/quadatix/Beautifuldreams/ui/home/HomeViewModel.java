package com.quadatix.Beautifuldreams.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * Obtained by SongPlayerFragment; holds no state yet.
 */
public class HomeViewModel extends ViewModel {
}
