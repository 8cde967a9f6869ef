/*
 * Inflates the maintest_fragment layout and, once the host activity has been created, gets a
 * MaintestViewModel scoped to this fragment.
 */
package com.quadatix.Beautifuldreams.ui.maintest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.quadatix.Beautifuldreams.R;

public class MaintestFragment extends Fragment {

    private MaintestViewModel mViewModel;

    public static MaintestFragment newInstance() {
        return new MaintestFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.maintest_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) ties the view model to this fragment, so the same instance
        // comes back across configuration changes.
        mViewModel = ViewModelProviders.of(this).get(MaintestViewModel.class);
    }

}
