/*
 * Connects ConfirmationNewFragment's fourteen view fields and four buttons to the inflated layout.
 * bind runs the base binder first and then looks up each id with findRequiredView, which throws
 * and names the field or method when an id is missing. castView fails when a view isn't of the
 * field's type. The buttons get debouncing click listeners that call next, sendOtp, confirm and
 * done. unbind clears the fields but leaves those listeners on their views.
 */
package com.minofen.investasik.ui.fragments.redemption;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the three redemption panels and their buttons by id.
 */
public class ConfirmationNewFragment$$ViewBinder<T extends ConfirmationNewFragment>
        extends BaseFragment$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // llConfirm, llOtp and llResult are the three panels that the fragment's showStep switches
        // between, with only one visible at a time.
        target.llConfirm = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llConfirm, "field 'llConfirm'"), R.id.llConfirm, "field 'llConfirm'");
        target.llOtp = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llOtp, "field 'llOtp'"), R.id.llOtp, "field 'llOtp'");
        target.llResult = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llResult, "field 'llResult'"), R.id.llResult, "field 'llResult'");
        target.tvPackageName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPackageName, "field 'tvPackageName'"), R.id.tvPackageName, "field 'tvPackageName'");
        target.tvIfua = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvIfua, "field 'tvIfua'"), R.id.tvIfua, "field 'tvIfua'");
        target.tvMarketValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMarketValue, "field 'tvMarketValue'"), R.id.tvMarketValue, "field 'tvMarketValue'");
        target.tvFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFee, "field 'tvFee'"), R.id.tvFee, "field 'tvFee'");
        // rbFull and rbPartial are read by next to choose between full and partial redemption.
        // etPercentage is parsed only when rbPartial is checked.
        target.rbFull = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rbFull, "field 'rbFull'"), R.id.rbFull, "field 'rbFull'");
        target.rbPartial = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rbPartial, "field 'rbPartial'"), R.id.rbPartial, "field 'rbPartial'");
        target.etPercentage = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etPercentage, "field 'etPercentage'"), R.id.etPercentage, "field 'etPercentage'");
        target.tvPartialInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPartialInfo, "field 'tvPartialInfo'"), R.id.tvPartialInfo, "field 'tvPartialInfo'");
        target.tvOtpInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOtpInfo, "field 'tvOtpInfo'"), R.id.tvOtpInfo, "field 'tvOtpInfo'");
        target.etOtp = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etOtp, "field 'etOtp'"), R.id.etOtp, "field 'etOtp'");
        target.tvResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvResult, "field 'tvResult'"), R.id.tvResult, "field 'tvResult'");
        ((View) finder.findRequiredView(source, R.id.bNext, "method 'next'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.next();
            }
        });
        ((View) finder.findRequiredView(source, R.id.bResendOtp, "method 'sendOtp'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.sendOtp();
            }
        });
        ((View) finder.findRequiredView(source, R.id.bConfirm, "method 'confirm'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.confirm();
            }
        });
        ((View) finder.findRequiredView(source, R.id.bDone, "method 'done'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.done();
            }
        });
    }

    public void unbind(T target) {
        super.unbind(target);
        // Clearing every field releases the fragment's references to the destroyed views. Any
        // later access through these fields would throw NullPointerException.
        target.llConfirm = null;
        target.llOtp = null;
        target.llResult = null;
        target.tvPackageName = null;
        target.tvIfua = null;
        target.tvMarketValue = null;
        target.tvFee = null;
        target.rbFull = null;
        target.rbPartial = null;
        target.etPercentage = null;
        target.tvPartialInfo = null;
        target.tvOtpInfo = null;
        target.etOtp = null;
        target.tvResult = null;
    }
}
