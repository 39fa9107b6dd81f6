/*
 * Shows a screen for entering a top-up amount and hands the button press to a TopUpPresenter. show
 * adds the screen to the activity's container only when no fragment with TAG is present. onCreate
 * builds the presenter before the view exists. onViewCreated then installs a watcher on the amount
 * field that strips the German-style grouping dots from each edit, reparses the digits and writes
 * them back regrouped; text holding a decimal comma is left untouched.
 */
package com.minofen.investasik.ui.fragments.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

public class TopUpBCAFragment extends BaseFragment {

    public static final String TAG = TopUpBCAFragment.class.getSimpleName();

    @Bind(R.id.etAmount)
    EditText etAmount;

    private TopUpPresenter presenter;
    private DecimalFormat amountFormat;
    private DecimalFormat plainFormat;

    private boolean useSeparatorFormat;
    private String lastText = "";

    public static void show(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(android.R.anim.slide_in_left,
                    R.anim.slide_out_left,
                    android.R.anim.slide_in_left,
                    R.anim.slide_out_left);
            ft.replace(R.id.container, new TopUpBCAFragment(), TAG);
            ft.commit();
        }
    }

    void setupAmountField() {
        // Both formats use German symbols, so '.' groups thousands and ',' marks decimals;
        // amountFormat also always prints the decimal comma, even with no fraction.
        amountFormat = new DecimalFormat("#,###.##", new DecimalFormatSymbols(Locale.GERMAN));
        amountFormat.setDecimalSeparatorAlwaysShown(true);

        plainFormat = new DecimalFormat("#,###.##", new DecimalFormatSymbols(Locale.GERMAN));
        useSeparatorFormat = false;

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(lastText)) {
                    // The watcher is detached around setText so that writing the reformatted text
                    // does not fire afterTextChanged again and recurse.
                    etAmount.removeTextChangedListener(this);

                    // Example: typing a fifth digit into "1.234" gives "1.2345", which is cleaned
                    // to "12345", parsed as 12345 and written back by plainFormat as "12.345".
                    String cleanString = s.toString().replace(String.valueOf(
                            amountFormat.getDecimalFormatSymbols()
                                    .getGroupingSeparator()),""
                    );
                    // Text holding a decimal comma is left as typed, so the fraction can be completed.
                    if (cleanString.indexOf(amountFormat.getDecimalFormatSymbols()
                            .getDecimalSeparator()) >= 0) {
                        etAmount.addTextChangedListener(this);
                        return;
                    }
                    try {
                        Number amount = amountFormat.parse(cleanString);
                        if (useSeparatorFormat) {
                            etAmount.setText(amountFormat.format(amount));
                            // The caret is moved to the end because setText replaces the whole
                            // text, and the user keeps typing after the last digit.
                            etAmount.setSelection(etAmount.getText().length());
                        } else {
                            etAmount.setText(plainFormat.format(amount));
                            etAmount.setSelection(etAmount.getText().length());
                        }
                    } catch (ParseException e) {
                        // On unparseable text the field is left as typed and only the stack trace
                        // is printed; the watcher is still reattached below.
                        e.printStackTrace();
                    }

                    etAmount.addTextChangedListener(this);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new TopUpPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The watcher is installed here rather than in onCreate because etAmount only exists once
        // the view has been created.
        setupAmountField();
    }

    /**
     * Called by the binder's click listener on btnTopUp; the top-up work itself is delegated to
     * the presenter.
     */
    @OnClick(R.id.btnTopUp)
    void topUp() {
        presenter.topUp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_top_up_bca;
    }
}
