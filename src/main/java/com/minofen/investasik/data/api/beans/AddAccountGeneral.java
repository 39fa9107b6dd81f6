package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddAccountGeneral implements Serializable{

	@SerializedName("accountTypeCode")
	@Expose
	private String accountTypeCode;
	@SerializedName("apssType")
	@Expose
	private String apssType;

	/**
	 * The id fields are boxed Integers so a missing JSON key stays null instead of becoming zero.
	 */
	@SerializedName("bankAccountId")
	@Expose
	private Integer bankAccountId;
	@SerializedName("bankAccountImage")
	@Expose
	private BankAccountImage bankAccountImage;
	@SerializedName("bankAccountName")
	@Expose
	private String bankAccountName;
	@SerializedName("bankAccountNumber")
	@Expose
	private String bankAccountNumber;
	@SerializedName("bankBranchId")
	@Expose
	private Integer bankBranchId;
	@SerializedName("bankId")
	@Expose
	private Integer bankId;
	@SerializedName("countryId")
	@Expose
	private Integer countryId;
	@SerializedName("goalCode")
	@Expose
	private String goalCode;
	@SerializedName("goalDetail")
	@Expose
	private String goalDetail;
	/**
	 * Both lists default to null, not empty, so callers must check for null before iterating.
	 */
	@SerializedName("heirList")
	@Expose
	private List<HeirList> heirList = null;
	@SerializedName("packageList")
	@Expose
	private List<PackageList> packageList = null;

	/**
	 *
	 * @return
	 *     The accountTypeCode
	 */
	public String getAccountTypeCode() {
		return accountTypeCode;
	}

	/**
	 *
	 * @return
	 *     The apssType
	 */
	public String getApssType() {
		return apssType;
	}

	/**
	 *
	 * @return
	 *     The bankAccountId
	 */
	public Integer getBankAccountId() {
		return bankAccountId;
	}

	/**
	 *
	 * @param bankAccountId
	 * 		The bankAccountId
	 */
	public void setBankAccountId(Integer bankAccountId) {
		this.bankAccountId = bankAccountId;
	}

	/**
	 *
	 * @return
	 *     The bankAccountImage
	 */
	public BankAccountImage getBankAccountImage() {
		return bankAccountImage;
	}

	/**
	 *
	 * @param bankAccountImage
	 * 		The bankAccountImage
	 */
	public void setBankAccountImage(BankAccountImage bankAccountImage) {
		this.bankAccountImage = bankAccountImage;
	}

	/**
	 *
	 * @return
	 *     The bankAccountName
	 */
	public String getBankAccountName() {
		return bankAccountName;
	}

	/**
	 *
	 * @param bankAccountName
	 * 		The bankAccountName
	 */
	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}

	/**
	 *
	 * @return
	 *     The bankAccountNumber
	 */
	public String getBankAccountNumber() {
		return bankAccountNumber;
	}

	/**
	 *
	 * @param bankAccountNumber
	 * 		The bankAccountNumber
	 */
	public void setBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}

	/**
	 *
	 * @return
	 *     The bankBranchId
	 */
	public Integer getBankBranchId() {
		return bankBranchId;
	}

	/**
	 *
	 * @param bankBranchId
	 * 		The bankBranchId
	 */
	public void setBankBranchId(Integer bankBranchId) {
		this.bankBranchId = bankBranchId;
	}

	/**
	 *
	 * @return
	 *     The bankId
	 */
	public Integer getBankId() {
		return bankId;
	}

	/**
	 *
	 * @param bankId
	 * 		The bankId
	 */
	public void setBankId(Integer bankId) {
		this.bankId = bankId;
	}

	/**
	 *
	 * @return
	 *     The countryId
	 */
	public Integer getCountryId() {
		return countryId;
	}

	/**
	 *
	 * @param countryId
	 * 		The countryId
	 */
	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	/**
	 *
	 * @return
	 *     The goalCode
	 */
	public String getGoalCode() {
		return goalCode;
	}

	/**
	 *
	 * @param goalCode
	 * 		The goalCode
	 */
	public void setGoalCode(String goalCode) {
		this.goalCode = goalCode;
	}

	/**
	 *
	 * @return
	 *     The goalDetail
	 */
	public String getGoalDetail() {
		return goalDetail;
	}

	/**
	 *
	 * @param goalDetail
	 * 		The goalDetail
	 */
	public void setGoalDetail(String goalDetail) {
		this.goalDetail = goalDetail;
	}

	/**
	 *
	 * @return
	 *     The heirList
	 */
	public List<HeirList> getHeirList() {
		return heirList;
	}

	/**
	 *
	 * @param heirList
	 * 		The heirList
	 */
	public void setHeirList(List<HeirList> heirList) {
		this.heirList = heirList;
	}

	/**
	 *
	 * @return
	 *     The packageList
	 */
	public List<PackageList> getPackageList() {
		return packageList;
	}

	/**
	 *
	 * @param packageList
	 * 		The packageList
	 */
	public void setPackageList(List<PackageList> packageList) {
		this.packageList = packageList;
	}

	public void setApssType(String apssType) {
		this.apssType = apssType;
	}

	public void setAccountTypeCode(String accountTypeCode) {
		this.accountTypeCode = accountTypeCode;
	}
}
