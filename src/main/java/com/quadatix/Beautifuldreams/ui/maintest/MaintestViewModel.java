/*
 * An empty view model with no state, obtained by the maintest fragment.
 */
package com.quadatix.Beautifuldreams.ui.maintest;

import androidx.lifecycle.ViewModel;

public class MaintestViewModel extends ViewModel {
}
