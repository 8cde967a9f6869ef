/*
 * Builds the song list screen. It reads three parallel resource arrays into Track objects, shows
 * them through SongsAdapter, and loads a banner ad into ll_ad_main. A row tap asks Methods to show
 * an interstitial ad and stores the tapped position in Constant.mPosition. When Methods calls
 * closeAds on the listener handed to it, this screen is replaced by SongPlayerFragment. The
 * RecyclerView, the adapter and the click listener live in static fields, so each onCreateView
 * call overwrites them for every instance.
 */
package com.quadatix.Beautifuldreams.ui.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatix.Beautifuldreams.R;
import com.quadatix.Beautifuldreams.Track;
import com.quadatix.Beautifuldreams.adapter.DataModel;
import com.quadatix.Beautifuldreams.adapter.SongsAdapter;
import com.quadatix.Beautifuldreams.interfacee.InterAdListener;
import com.quadatix.Beautifuldreams.ui.home.SongPlayerFragment;
import com.quadatix.Beautifuldreams.utils.Constant;
import com.quadatix.Beautifuldreams.utils.Methods;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    List<Track> tracks;
    String[] arraynamesong;
    Methods methods;
    InterAdListener interAdListener;
    LinearLayout ll_ad;
    TypedArray arraysongs, arrayimages;
    /**
     * Static so MyOnClickListener can map a tapped row view back to its adapter position.
     */
    private static RecyclerView recyclerView;
    private static RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private static ArrayList<DataModel> data;
    /**
     * Static so SongsAdapter can attach it to each row it inflates; it is reassigned on each
     * onCreateView call.
     */
    public static View.OnClickListener myOnClickListener;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        new ViewModelProvider(this).get(GalleryViewModel.class);
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);

        myOnClickListener = new MyOnClickListener(getActivity());

        recyclerView = view.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //add sample songs
        Resources resources = getResources();
        arraysongs = resources.obtainTypedArray(R.array.songs_raw); //audio raw resources to raw folder
        arrayimages = resources.obtainTypedArray(R.array.songs_img);
        arraynamesong = resources.getStringArray(R.array.songs_name);

        tracks = new ArrayList<>();


        // The names array sets the count, so entry i of the audio and image arrays must belong to
        // name i. For example, with 3 names, indexes 0 to 2 are read from all three arrays.
        // getResourceId falls back to 2 for an entry that holds no resource.
        for (int i = 0; i < arraynamesong.length; i++) {
            tracks.add(new Track(arraynamesong[i], arrayimages.getResourceId(i, 2), arraysongs.getResourceId(i, 2)));
        }
        // Both arrays are recycled only after every ID has been copied into tracks; they must not
        // be read after this point.
        arraysongs.recycle();
        arrayimages.recycle();


        ll_ad = view.findViewById(R.id.ll_ad_main);

        Methods.showBannerAd(ll_ad, getActivity());


        adapter = new SongsAdapter(tracks);
        recyclerView.setAdapter(adapter);





        // Handed to Methods below; its closeAds callback opens the player through closeinter.
        interAdListener = new InterAdListener() {
            public void closeAds() {
                closeinter();
            }
        };

        methods = new Methods(getActivity(), interAdListener);

        return view;
    }

    /**
     * Replaces the nav host's fragment with a new SongPlayerFragment and adds the step to the back
     * stack, so Back returns to the list. commitAllowingStateLoss lets the commit run after the
     * activity has saved its state, but the change is then lost if that state is restored. The
     * fragment must be attached, since getActivity() is dereferenced directly.
     */
    public void closeinter() {

        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.nav_host_fragment, new SongPlayerFragment())
                .commitAllowingStateLoss();
    }


    public class MyOnClickListener implements View.OnClickListener {

        private final Context context;

        private MyOnClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            Methods.showInterstitialAds();
            // Gives the row's index in tracks, or RecyclerView.NO_POSITION (-1) if the view is no
            // longer bound to an item.
            Constant.mPosition = recyclerView.getChildAdapterPosition(view);

        }
    }

}
