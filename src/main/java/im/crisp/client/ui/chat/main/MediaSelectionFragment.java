package im.crisp.client.ui.chat.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.text.Smiley;
import im.crisp.client.ui.chat.smiley.SmileyAdapter;

/**
 * The smiley picker under the message list; a tap sends the smiley.
 */
public final class MediaSelectionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.crisp_fragment_media_selection, container, false);
        list.setLayoutManager(new GridLayoutManager(getContext(), 8));
        list.setAdapter(new SmileyAdapter(Smiley.getList()));
        return list;
    }
}
