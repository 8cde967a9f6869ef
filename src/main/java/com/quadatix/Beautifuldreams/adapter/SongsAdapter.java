/*
 * Binds a list of Track objects to RecyclerView rows. Each row is inflated from row_songs, shows
 * the track's title and image, and sends taps to the static listener that HomeFragment publishes.
 * The constructor keeps the list it is given, so that list's size and order decide which rows
 * appear.
 */
package com.quadatix.Beautifuldreams.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatix.Beautifuldreams.R;
import com.quadatix.Beautifuldreams.Track;
import com.quadatix.Beautifuldreams.ui.gallery.HomeFragment;

import java.util.List;

public class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.MyViewHolder> {

    private List<Track> tracks;



    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView song_name;
        ImageView song_img;
        public MyViewHolder(View view) {
            super(view);
            this.song_name = view.findViewById(R.id.song_name);

            this.song_img = view.findViewById(R.id.song_img);

        }
    }

    public SongsAdapter(List<Track> data) {
        this.tracks = data;

    }

    @Override
    public SongsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_songs, parent, false);

        // The listener is read from a static field each time a view is created. HomeFragment must
        // set it before the first row is inflated; otherwise rows get a null listener and taps do
        // nothing.
        view.setOnClickListener(HomeFragment.myOnClickListener);

        return new SongsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SongsAdapter.MyViewHolder holder, final int listPosition) {

        holder.song_name.setText(tracks.get(listPosition).getTitle());

        holder.song_img.setImageResource(tracks.get(listPosition).getImage());


    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }
}
