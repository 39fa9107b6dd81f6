/*
 * Collects a new customer's details, checks them in two passes and, when both pass, hands a
 * RegisterNewCustomer bean and the email to RegisterNasabahSyaratKetenActivity. Pressing start
 * lower-cases the email and runs the hand-written checks in isFormValid. Only then does it run the
 * Saripaar validator from BaseFragment against the annotations on the fields, and that validator's
 * success callback builds the bean. The birth date comes from a date picker and is kept in
 * birthDate, separate from the text shown in its field.
 */
package com.minofen.investasik.ui.fragments.registernasabah;

import android.os.Bundle;
import android.text.Html;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.RegisterNewCustomer;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.RegisterNasabahSyaratKetenActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.DateUtils;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;

public class RegisterNasabahbaruFragment extends BaseFragment {

	@Bind(R.id.etBirtDate) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etBirtDate;
	@Bind(R.id.etFirstName) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etFirstName;
	@Bind(R.id.etMiddleName)  EditText etMiddleName;
	@Bind(R.id.etLastName)  EditText etLastName;
	@Bind(R.id.etEmail) @NotEmpty(messageResId = R.string.rules_no_empty_email) @Email EditText etEmail;
	@Bind(R.id.etMobileNumber) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etMobileNumber;
	/**
	 * The password rule needs at least eight non-whitespace characters, including one digit and
	 * one of .:;#?!@$%^&*- ; for example "password1!" passes while "password12" fails because it
	 * has no special character.
	 */
	@Bind(R.id.etPassword) @NotEmpty(messageResId = R.string.rules_no_empty) @Password @Pattern(regex = "^(?=.*[0-9])(?=.*?[.:;#?!@$%^&*-])(?=\\S+$).{8,}$", messageResId = R.string.rules_password) EditText etPassword;
	@Bind(R.id.etConfirmPassword) @ConfirmPassword EditText etConfirmPassword;
	@Bind(R.id.tvPwdHint) TextView tvPwdHint;

	/**
	 * Holds the machine form of the chosen date and is set only by the picker callback;
	 * isFormValid checks this value, not the field's displayed text.
	 */
	String birthDate = "";

	private boolean visibleLogged = false;


	public static Fragment newInstance() {
		return new RegisterNasabahbaruFragment();
	}

	/**
	 * Copies the raw field text with no trimming, and birthDate supplies the date instead of the
	 * birth-date field's text.
	 */
	private RegisterNewCustomer buildCustomer() {
		RegisterNewCustomer customer = new RegisterNewCustomer();
		customer.setFirstName(etFirstName.getText().toString());
		customer.setMiddleName(etMiddleName.getText().toString());
		customer.setLastName(etLastName.getText().toString());
		customer.setEmail(etEmail.getText().toString());
		customer.setBirthDate(birthDate);
		customer.setMobileNumber(etMobileNumber.getText().toString());
		customer.setPassword(etPassword.getText().toString());

		return customer;
	}

	public void showIncompleteDataToast() {
		Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
	}

	/**
	 * Every check runs without returning early, so all faulty fields show their error at once, and
	 * proceed records whether any of them failed.
	 */
	public boolean isFormValid() {
		boolean proceed = true;
		String firstname = etFirstName.getText().toString();
		String email = etEmail.getText().toString();
		String mobileNumber = etMobileNumber.getText().toString();
		String password = etPassword.getText().toString();
		String confirmpassword = etConfirmPassword.getText().toString();

		if (firstname.isEmpty() && firstname.length() <= 0) {
			etFirstName.setError("Mohon isi kolom ini");
			proceed = false;
		} else {
			etFirstName.setError(null);
		}

		// This check overwrites the first one's message, so an empty first name ends up showing
		// the minimum-length error; "Al" (length 2) fails and "Ali" passes.
		if (firstname.length() < 3) {
			etFirstName.setError("Minimal 3 karakter");
			proceed = false;
		} else {
			etFirstName.setError(null);
		}

		if (mobileNumber.isEmpty()) {
			etMobileNumber.setError("Mohon isi kolom ini");
			proceed = false;
		} else {
			etMobileNumber.setError(null);
		}

		if(birthDate.isEmpty()){
			etBirtDate.setError("Mohon isi kolom ini");
			proceed = false;
		}else{
			etBirtDate.setError(null);
		}

		if(email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()){
			etEmail.setError("Masukkan email Anda dengan benar");
			proceed = false;
		}

		// Uses the same regex as the @Pattern annotation on etPassword, so these manual errors and
		// the Saripaar pass agree.
		if (password.isEmpty() || !password.matches("^(?=.*[0-9])(?=.*?[.:;#?!@$%^&*-])(?=\\S+$).{8,}$")) {
			etPassword.setError("Minimal 8 karakter terdiri dari kombinasi alphabet, angka dan spesial karakter");
			proceed = false;
		}

		if (confirmpassword.isEmpty() || !confirmpassword.matches("^(?=.*[0-9])(?=.*?[.:;#?!@$%^&*-])(?=\\S+$).{8,}$")) {
			etConfirmPassword.setError("Minimal 8 karakter terdiri dari kombinasi alphabet, angka dan spesial karakter");
			proceed = false;
		}

		// A mismatch replaces any format error already set on the confirm field with the mismatch
		// message.
		if (password.equals(confirmpassword)) {
		} else {
			etConfirmPassword.setError("Masukkan konfirmasi password dengan benar");
			proceed = false;
		}

		return proceed;
	}

	@OnClick(R.id.bStart) void bStart() {
		// The email is lower-cased in the field itself before checking, so both validation passes
		// and buildCustomer read the lower-case text.
		if (etEmail.length() > 0) {
			String old = "" + etEmail.getText();
			etEmail.setText(old.toLowerCase());
		}

		boolean mustValidate = isFormValid();

		// Saripaar runs only after the manual checks pass, and its success leads to
		// onValidationSucceeded.
		if (mustValidate) {
			validator.validate();
		} else {
			showIncompleteDataToast();
		}
	}

	@Override
	protected int getLayoutId() { return R.layout.f_register_nasabah_baru_form; }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onValidationSucceeded() {
		super.onValidationSucceeded();

		// Passes the "baru" mode string, the bean and the email as a separate argument to the next
		// activity.
		RegisterNasabahSyaratKetenActivity.startNewCustomer((BaseActivity) getActivity(),"baru",buildCustomer(),etEmail.getText().toString());

	}

	@OnClick(R.id.etBirtDate) void etBirtDate() {
		DateUtils.showDatePicker(getActivity().getSupportFragmentManager(), new DateUtils.DateSetListener() {
			@Override
			public void onDateSet(String day, String month, String year) {
				// The field shows day, month name and year, while birthDate gets year, month and
				// day joined by hyphens through DateUtils.formatMonth and formatDay. Setting it
				// also clears any earlier empty-date error.
				etBirtDate.setText(day + " " + DateUtils.getMonthName(month) + " " + year);
				birthDate = year + "-" + DateUtils.formatMonth(month) + "-" + DateUtils.formatDay(day);
				etBirtDate.setError(null);
			}
		}, 1);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The hint string resource holds HTML, so Html.fromHtml parses it before it is shown.
		tvPwdHint.setHint(Html.fromHtml(getString(R.string.signup_password_hint)));
	}

	@Override
	public void setUserVisibleHint(boolean visible){
		// The superclass is always told true whatever visible is, and visibleLogged limits the
		// print below to one time per fragment instance.
		super.setUserVisibleHint(true);
		if (this.isVisible()){
			// we check that the fragment is becoming visible
			if (visible && !visibleLogged) {
				System.out.println("i'm here..");
				visibleLogged = true;
			}
		}
	}

}
