/*
 * Connects UserInfoFragment's view fields and its two click handlers to the inflated views, and
 * releases the fields again. bind runs the base binder first and then looks up each id; a missing
 * view or one of the wrong type throws, naming the quoted field or method in the message. unbind
 * reverses only the field part.
 */
package com.minofen.investasik.ui.fragments.userProfile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base fields are bound first, so inherited views are ready before this fragment's
        // own.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
        target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
        // The description names both the field and the click method, so a missing ivPhoto reports
        // both in one message.
        view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'changePicture'");
        target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
        // Debounced: further clicks are ignored until the main thread has reset the listener, so a
        // double tap opens the picture dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.changePicture();
            }
        });
        view = finder.findRequiredView(source, R.id.tvCompleteness, "field 'tvCompleteness'");
        target.tvCompleteness = finder.castView(view, R.id.tvCompleteness, "field 'tvCompleteness'");
        view = finder.findRequiredView(source, R.id.etFirstName, "field 'etFirstName'");
        target.etFirstName = finder.castView(view, R.id.etFirstName, "field 'etFirstName'");
        view = finder.findRequiredView(source, R.id.etMiddleName, "field 'etMiddleName'");
        target.etMiddleName = finder.castView(view, R.id.etMiddleName, "field 'etMiddleName'");
        view = finder.findRequiredView(source, R.id.etLastName, "field 'etLastName'");
        target.etLastName = finder.castView(view, R.id.etLastName, "field 'etLastName'");
        view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.etMobileNumber, "field 'etMobileNumber'");
        target.etMobileNumber = finder.castView(view, R.id.etMobileNumber, "field 'etMobileNumber'");
        view = finder.findRequiredView(source, R.id.etHomePhoneNumber, "field 'etHomePhoneNumber'");
        target.etHomePhoneNumber = finder.castView(view, R.id.etHomePhoneNumber, "field 'etHomePhoneNumber'");
        view = finder.findRequiredView(source, R.id.sQuestion, "field 'sQuestion'");
        target.sQuestion = finder.castView(view, R.id.sQuestion, "field 'sQuestion'");
        view = finder.findRequiredView(source, R.id.etAnswer, "field 'etAnswer'");
        target.etAnswer = finder.castView(view, R.id.etAnswer, "field 'etAnswer'");
        view = finder.findRequiredView(source, R.id.bSave, "field 'bSave' and method 'save'");
        // Stored without castView because the field's type is View, so any view with this id fits.
        target.bSave = view;
        // The save click only starts validation; the request itself is sent after validation
        // succeeds.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.save();
            }
        });
    }

    /**
     * Clears all twelve fields after the base unbind; the click listeners stay on the old views
     * and still hold the fragment.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.lnProgressBar = null;
        target.ivPhoto = null;
        target.tvCompleteness = null;
        target.etFirstName = null;
        target.etMiddleName = null;
        target.etLastName = null;
        target.etEmail = null;
        target.etMobileNumber = null;
        target.etHomePhoneNumber = null;
        target.sQuestion = null;
        target.etAnswer = null;
        target.bSave = null;
    }
}
