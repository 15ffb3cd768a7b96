package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing to BaseViewHolder; it only passes the given holder up.
 */
public class ListItemHolder extends BaseViewHolder {
    public ListItemHolder(RecyclerView.e_2 holder) {
        super(holder);
    }
}
