/*
 * Shows a top-up amount form and keeps the typed amount formatted with German number symbols: '.'
 * groups thousands and ',' marks decimals. onCreate builds a TopUpController around the fragment,
 * and the top-up button hands off to it. onViewCreated attaches a text watcher that reparses and
 * rewrites the field on each edit. showFragment adds the fragment unless one with the same tag
 * exists.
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

public class TopUpMandiriFragment extends BaseFragment {

    public static final String TAG = TopUpMandiriFragment.class.getSimpleName();

    @Bind(R.id.etAmount) EditText etAmount;

    private TopUpController controller;

    @Override protected int getLayoutId() {
        return R.layout.f_top_up_mandiri;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is made once per fragment instance, not per view, and topUp relies on it
        // being set.
        controller = new TopUpController(this);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAmountFormatting();
    }

    @OnClick(R.id.btnTopUp) void topUp() {
        controller.topUp();
    }

    private DecimalFormat decimalAmountFormat;
    private DecimalFormat amountFormat;
    private boolean showDecimal;
    private String lastText;

    public TopUpMandiriFragment() {
        lastText = "";
    }

    public static void showFragment(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            // The fragment is added only once per TAG.
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(android.R.anim.slide_in_left, R.anim.slide_out_left, android.R.anim.slide_in_left, R.anim.slide_out_left);
            // Replaces whatever is in R.id.container and tags the new instance with TAG, the key
            // checked by hasFragment above.
            ft.replace(R.id.container, new TopUpMandiriFragment(), TAG);
            ft.commit();
        }
    }

    void setupAmountFormatting() {
        // Both formats share this pattern, so at most two fraction digits are kept. This one also
        // shows the ',' when there is no fraction, which lets '12,' survive reformatting.
        decimalAmountFormat = new DecimalFormat("#,###.##", new DecimalFormatSymbols(Locale.GERMAN));
        decimalAmountFormat.setDecimalSeparatorAlwaysShown(true);
        amountFormat = new DecimalFormat("#,###.##", new DecimalFormatSymbols(Locale.GERMAN));
        showDecimal = false;
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /* NO-OP */
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                /* NO-OP */
            }

            @Override public void afterTextChanged(Editable s) {
                if (!s.toString().equals(lastText)) {
                    // The listener is detached while rewriting, because setText below would
                    // otherwise call afterTextChanged again and recurse. It is reattached at the
                    // end, even when parsing fails.
                    etAmount.removeTextChangedListener(this);

                    // Grouping dots are stripped before parsing. For example, '1.2345' becomes
                    // '12345', parses to 12345 and is shown as '12.345'.
                    String replace = s.toString().replace(String.valueOf(decimalAmountFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");

                    try {
                        Number n = decimalAmountFormat.parse(replace);
                        // showDecimal is set when the text holds a ',', so decimalAmountFormat
                        // keeps a trailing ',' visible while a fraction is typed.
                        showDecimal = replace.indexOf(decimalAmountFormat.getDecimalFormatSymbols().getDecimalSeparator()) >= 0;
                        if (showDecimal) {
                            // Typing '12,0' parses to 12 and is shown as '12,', so a zero right
                            // after the comma is not kept.
                            etAmount.setText(decimalAmountFormat.format(n));
                            // The rewritten text can differ in length, so the cursor is moved to
                            // the end.
                            etAmount.setSelection(etAmount.getText().length());
                        } else {
                            etAmount.setText(amountFormat.format(n));
                            etAmount.setSelection(etAmount.getText().length());
                        }
                    } catch (ParseException e) {
                        // Text that cannot be parsed, such as letters alone, is left in the field
                        // as typed.
                        e.printStackTrace();
                    }

                    etAmount.addTextChangedListener(this);
                }
            }
        });
    }
}
