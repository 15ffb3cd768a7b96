package app.ui.adapter.listener;

import android.view.View;

/**
 * Delete button of a photo cell: passes the photo index that onBindViewHolder keeps in the
 * button's tag to the adapter's delete listener, as both values.
 */
public final class DeleteClickListener implements View.OnClickListener {

    private final PhotoGridAdapter owner;

    public DeleteClickListener(PhotoGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Integer index = (Integer) view.getTag();
        owner.deleteListener.onComplete(index, index);
    }

}
