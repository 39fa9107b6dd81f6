/*
 * Shows a list of risk profile questions, each as a row with the question text and a spinner of
 * answer options, and records the chosen answer id on the question. onBindViewHolder() fills the
 * spinner through setupSpinner(), which puts a placeholder option at index 0 and registers this
 * adapter as the spinner's selection listener. The question is stored in the spinner's tag, so
 * onItemSelected() can find it, update it and then tell the RiskProfileQuestionListener. When the
 * stored customer status is VER or PEN, the spinner is disabled and the SharedState flag becomes
 * true only after a touch; for other statuses each bind sets the flag to true.
 */
package com.minofen.investasik.ui.adapters.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.RiskProfileAnswerOption;
import com.minofen.investasik.data.api.beans.RiskProfileQuestion;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.util.ui.SharedState;

import java.util.ArrayList;
import java.util.List;

public class RiskProfileAdapterNew extends RecyclerView.Adapter<RiskProfileAdapterNew.RiskProfileHolder>  implements AdapterView.OnItemSelectedListener {

    private Context context;
    private ArrayList<RiskProfileQuestion> questions;
    private RiskProfileQuestionListener listener;
    /**
     * A scratch value reused across binds. It holds the first answer id of the question being
     * bound, or the Integer 0 when the question has no answer yet.
     */
    private Object selectedAnswer;

    public RiskProfileAdapterNew(Context context, ArrayList<RiskProfileQuestion> questions, Boolean showSuggestSpinner, RiskProfileQuestionListener listener) {
        this.context = context;
        this.questions = questions;
        this.listener = listener;
    }

    /**
     * Calls the listener without a null check, so a listener must be given whenever a selection
     * can happen.
     */
    private void notifyListener(RiskProfileQuestion item) {
        listener.onQuestionAnswered(item);
    }

    @Override
    public void onBindViewHolder(final RiskProfileHolder holder, int position) {
        // With status VER or PEN, each bind resets the shared flag to false until the spinner is
        // touched.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {
            SharedState.getInstance().flag = false;
            // A touch marks the following selection as made by the user
            holder.sAnswerOption.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    SharedState.getInstance().flag = true;
                    return false;
                }
            });
        } else {
            SharedState.getInstance().flag = true;

        }
        // position indexes questions directly, so the list must match what the adapter was last
        // told about its size.
        RiskProfileQuestion question = questions.get(position);
        holder.tvQuestion.setText(question.getQuestionText());
        // The tag links the spinner back to this question for onItemSelected().
        holder.sAnswerOption.setTag(question);
        setupSpinner(holder.sAnswerOption, question.getAnswerOption());
        // get(0) throws on an empty answer id list, and the catch turns that into 0, meaning no
        // answer. getAnswerId() itself must not return null, because a NullPointerException is not
        // caught.
        try {
            selectedAnswer = question.getAnswerId().get(0);
        } catch (IndexOutOfBoundsException e) {
            selectedAnswer = 0;
        }
        // Example: with answer ids [7] and spinner options placeholder, id 5, id 7, the loop stops
        // at j = 2. The count includes the placeholder that setupSpinner() inserted into the
        // option list, so j matches the spinner index.
        if (((Integer) selectedAnswer != 0)) {
            int j=0;
            for (RiskProfileAnswerOption obj : question.getAnswerOption()) {

                if (obj.getId() == question.getAnswerId().get(0)) {
                    holder.sAnswerOption.setSelection(j, false);
                    break;
                }
                j++;
            }
        } else {
            // With no saved answer, whatever setupSpinner() left selected at index 0 is written
            // back as the question's answer id.
            RiskProfileAnswerOption item = (RiskProfileAnswerOption)holder.sAnswerOption.getSelectedItem();
            List<Integer> answerId=new ArrayList<>();
            answerId.add(item.getId());
            question.setAnswerId(answerId);
        }
        // Only the last row shows the space view. Rows are recycled, so the else branch must hide
        // it again when a holder is bound to another position.
        if (position == getItemCount() - 1) {
            holder.space.setVisibility(View.VISIBLE);
        } else {
            holder.space.setVisibility(View.GONE);
        }

        // Disabling happens after the selection is set, so a saved answer is shown but cannot be
        // changed.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {
            holder.sAnswerOption.setEnabled(false);
        }
    }

    @Override
    public RiskProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.row_risk_profile_question, parent, false);

        return new RiskProfileHolder(v);
    }

    /**
     * Inserts a placeholder option at index 0 unless some option already has that text. For a
     * non-null list the insert changes the given list itself, so a later call with the same list
     * finds the placeholder and does not add it twice. A null list is replaced by a new list that
     * holds only the placeholder.
     */
    public void setupSpinner(Spinner mSpinner, List<RiskProfileAnswerOption> options) {
        if (null == options) {
            options = new ArrayList<>();
        }
        RiskProfileAnswerOption emptyItem = new RiskProfileAnswerOption();
        emptyItem.setAnswerName("");
        emptyItem.setAtAnswerId("");
        emptyItem.setAnswerText("Silahkan Pilih");
        boolean contain = false;
        for (RiskProfileAnswerOption key : options) {
            // Every option must have a non-null answer text for this comparison.
            if (key.getAnswerText().equals("Silahkan Pilih")) {
                contain = true;
            }
        }
        if(!contain){
            options.add(0, emptyItem);
        }

        ArrayAdapter<RiskProfileAnswerOption> adapterSubs =
                new ArrayAdapter<>(context, R.layout.spinner, options);
        mSpinner.setAdapter(adapterSubs);
        // One listener serves every row and tells rows apart by the spinner's tag.
        mSpinner.setOnItemSelectedListener(RiskProfileAdapterNew.this);
        // With animate set to false, each bound spinner starts on its first entry.
        mSpinner.setSelection(0, false);

    }
    @Override
    public int getItemCount() {
        // Zero when no question list was given.
        return questions != null ? questions.size() : 0;
    }

    public interface RiskProfileQuestionListener {
        void onQuestionAnswered(RiskProfileQuestion item);
    }

    /**
     * Replaces the tagged question's answer ids with a one-element list holding the selected
     * option's id, then reports the question. A spinner without a tag is ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner=(Spinner)parent;
        RiskProfileQuestion question= (RiskProfileQuestion) spinner.getTag();
        if(question!=null) {
            RiskProfileAnswerOption item = (RiskProfileAnswerOption) spinner.getSelectedItem();
            List<Integer> answerId=new ArrayList<>();
            answerId.add(item.getId());
            question.setAnswerId(answerId);
            // The selected option's text is only printed to standard output.
            String selectedItem = parent.getItemAtPosition(position).toString();
            System.out.println("RiskProfileQuestionss : "+selectedItem);
            notifyListener(question);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public static class RiskProfileHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvQuestion)
        TextView tvQuestion;
        @Bind(R.id.sAnswerOption)
        Spinner sAnswerOption;
        @Bind(R.id.space)
        View space;

        public RiskProfileHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
