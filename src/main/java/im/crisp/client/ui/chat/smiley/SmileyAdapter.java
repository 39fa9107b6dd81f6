/*
 * Shows a list of smileys in a RecyclerView, one row per item inflated from `crisp_row_smiley`,
 * and hands each item to a holder that sends it when tapped. The list is held by reference, not
 * copied, and its size is read on each count query, so callers that change it must notify the
 * adapter.
 */
package im.crisp.client.ui.chat.smiley;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.text.Smiley;

import java.util.List;

/** @noinspection WeakerAccess*/
public class SmileyAdapter extends RecyclerView.Adapter {

    private final List<Smiley> smileys;

    public SmileyAdapter(final List<Smiley> theSmileys) {
        smileys = theSmileys;
    }

    @Override
    public int getItemCount() {
        return smileys.size();
    }

    /**
     * The cast holds because `onCreateViewHolder` only ever creates `SmileyViewHolder`.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((SmileyViewHolder) holder).bind(smileys.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        Context context = parent.getContext();
        // Inflated against the parent without attaching, so the RecyclerView attaches it itself
        // with the parent's layout params.
        final View view = LayoutInflater.from(context).inflate(R.layout.crisp_row_smiley, parent, false);
        return new SmileyViewHolder(view);
    }
}
