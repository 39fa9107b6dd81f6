/*
 * Binds the first personal-data form's views to the fragment's fields and wires three of them to
 * click handlers, and unbind clears the same fields. Every view is required, so a missing ID or a
 * wrong widget type fails at bind time with the quoted description.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class Kyc2PersonalDataOneFragment$$ViewBinder<T extends Kyc2PersonalDataOneFragment> extends BaseFragment$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves both as the ivmale field and as the click source for ivMale().
    view = finder.findRequiredView(source, R.id.ivMale, "field 'ivmale' and method 'ivMale'");
    target.ivmale = finder.castView(view, R.id.ivMale, "field 'ivmale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ivMale();
      }
    });
    view = finder.findRequiredView(source, R.id.ivFemale, "field 'ivFemale' and method 'ivFemale'");
    target.ivFemale = finder.castView(view, R.id.ivFemale, "field 'ivFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ivFemale();
      }
    });
    // Birth place is bound as a field only, with no click handler attached.
    target.etBirthPlace = finder.castView(finder.findRequiredView(source, R.id.etBirthPlace, "field 'etBirthPlace'"), R.id.etBirthPlace, "field 'etBirthPlace'");
    // Tapping the birth date field calls etBirthdate(), which opens a date picker instead of
    // relying on typed input.
    view = finder.findRequiredView(source, R.id.etBirthdate, "field 'etBirthdate' and method 'etBirthdate'");
    target.etBirthdate = finder.castView(view, R.id.etBirthdate, "field 'etBirthdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.etBirthdate();
      }
    });
    // The spinners and the gender label are plain field bindings.
    target.sMaritalStatus = finder.castView(finder.findRequiredView(source, R.id.sMaritalStatus, "field 'sMaritalStatus'"), R.id.sMaritalStatus, "field 'sMaritalStatus'");
    target.tvGender = finder.castView(finder.findRequiredView(source, R.id.tvGender, "field 'tvGender'"), R.id.tvGender, "field 'tvGender'");
    target.sReligion = finder.castView(finder.findRequiredView(source, R.id.sReligion, "field 'sReligion'"), R.id.sReligion, "field 'sReligion'");
  }

  /**
   * Nulls every field bound above after the base unbind, so the fragment keeps no view references
   * once its views are gone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivmale = null;
    target.ivFemale = null;
    target.etBirthPlace = null;
    target.etBirthdate = null;
    target.sMaritalStatus = null;
    target.tvGender = null;
    target.sReligion = null;
  }
}
