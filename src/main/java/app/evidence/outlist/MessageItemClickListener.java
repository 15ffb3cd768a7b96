/*
 * Handles clicks inside message list rows, deciding what to do with the row's MessageBean from
 * which child view was tapped. Tapping a message's text marks it read through the owning fragment
 * when it is unread and opens a screen chosen by message type. Tapping the state view only marks
 * an unread message read.
 */
package app.evidence.outlist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.cloud.bean.MessageBean;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.alrelio.cloud.ui.activity.FolderEvidenceActivity;
import com.alrelio.cloud.ui.activity.PayRecordActivity;
import com.alrelio.cloud.ui.view.BaseRecyclerViewAdapter;
import com.alrelio.cloud.R;

public final class MessageItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final MessageListFragment owner;

    public MessageItemClickListener(MessageListFragment messageListFragment) {
        this.owner = messageListFragment;
    }

    public final void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
        MessageListFragment messageListFragment = this.owner;
        // The adapter hands over the item as Object, so this cast requires the listener to be
        // attached only to an adapter of MessageBean; any other item type throws
        // ClassCastException.
        MessageBean messageBean = (MessageBean) obj;
        int i = MessageListFragment.INITIAL_STATE;
        if (view.getId() == R.id.iml_view_tv) {
            int messageType = messageBean.messageType;
            // Text clicks on messages of type 2 or 6 stop here, so they open nothing and are not
            // marked read.
            if (!(messageType == 2 || messageType == 6)) {
                if (messageBean.isRead == 0) {
                    messageListFragment.markAsRead(messageBean.id);
                }
                int currentType = messageBean.messageType;
                // Example: a type 5 message opens the payment record screen, and a type 1 message
                // opens evidence detail for its evidenceId.
                if (currentType == 5 || currentType == 6) {
                    messageListFragment.startActivity(new Intent(messageListFragment.requireActivity(), PayRecordActivity.class));
                } else if (currentType == 2) {
                    Intent intent = new Intent(messageListFragment.requireContext(), FolderEvidenceActivity.class);
                    // The folder id is boxed to Integer, and putExtra stores it as an int extra
                    // under "key_folder_id".
                    intent.putExtra("key_folder_id", Integer.valueOf(messageBean.folderId));
                    messageListFragment.startActivity(intent);
                } else {
                    EvidenceDetailActivity.Companion companion = EvidenceDetailActivity.Companion;
                    Context context = messageListFragment.requireContext();
                    // The false argument is passed to EvidenceDetailActivity's start as it stands.
                    companion.start(context, messageBean.evidenceId, false);
                }
            }
        } else if (view.getId() == R.id.iml_state_tv && messageBean.isRead == 0) {
            messageListFragment.markAsRead(messageBean.id);
        }
    }
}
