package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Lumpsum variant with exactly the same JSON keys as AddAccountGeneral. A key changed in one class
 * has to be changed in the others too, or the payloads will no longer match. The class is
 * Serializable, so it can be passed between screens. Any field type added here must also be
 * Serializable.
 */
public class AddAccountLumpsum implements Serializable{


	@SerializedName("accountTypeCode")
	@Expose
	private String accountTypeCode;
	@SerializedName("apssType")
	@Expose
	private String apssType;
	/**
	 * Integer fields are left null when the server omits them, so unboxing them without a null
	 * check throws.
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
	 * The lists start as null, and an absent JSON array also stays null.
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
	 * @return
	 *     The bankAccountImage
	 */
	public BankAccountImage getBankAccountImage() {
		return bankAccountImage;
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
	 * @return
	 *     The bankAccountNumber
	 */
	public String getBankAccountNumber() {
		return bankAccountNumber;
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
	 * @return
	 *     The bankId
	 */
	public Integer getBankId() {
		return bankId;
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
	 * @return
	 *     The goalCode
	 */
	public String getGoalCode() {
		return goalCode;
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
	 * @return
	 *     The heirList
	 */
	public List<HeirList> getHeirList() {
		return heirList;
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
	 * @param accountTypeCode
	 * 		The accountTypeCode
	 */
	public void setAccountTypeCode(String accountTypeCode) {
		this.accountTypeCode = accountTypeCode;
	}

	/**
	 *
	 * @param apssType
	 * 		The apssType
	 */
	public void setApssType(String apssType) {
		this.apssType = apssType;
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
	 * @param bankAccountImage
	 * 		The bankAccountImage
	 */
	public void setBankAccountImage(BankAccountImage bankAccountImage) {
		this.bankAccountImage = bankAccountImage;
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
	 * @param bankAccountNumber
	 * 		The bankAccountNumber
	 */
	public void setBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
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
	 * @param bankId
	 * 		The bankId
	 */
	public void setBankId(Integer bankId) {
		this.bankId = bankId;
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
	 * @param goalCode
	 * 		The goalCode
	 */
	public void setGoalCode(String goalCode) {
		this.goalCode = goalCode;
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
	 * @param heirList
	 * 		The heirList
	 */
	public void setHeirList(List<HeirList> heirList) {
		this.heirList = heirList;
	}

	/**
	 *
	 * @param packageList
	 * 		The packageList
	 */
	public void setPackageList(List<PackageList> packageList) {
		this.packageList = packageList;
	}

}
