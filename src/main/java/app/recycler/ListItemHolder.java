package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing to RecyclerView.ViewHolder; it only passes the given item view up.
 */
public class ListItemHolder extends RecyclerView.ViewHolder {
    public ListItemHolder(View holder) {
        super(holder);
    }
}
