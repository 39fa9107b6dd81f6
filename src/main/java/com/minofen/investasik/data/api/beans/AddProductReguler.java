package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body for adding products to an existing account. Unlike the AddAccount beans, it is not
 * Serializable, so it cannot be put into an Intent or Bundle as it stands.
 */
public class AddProductReguler
{

	@SerializedName("apssType")
	@Expose
	private String apssType;
	@SerializedName("ifuaNumber")
	@Expose
	private String ifuaNumber;
	/**
	 * The JSON key is "packages", not "packageList" as in the account beans.
	 */
	@SerializedName("packages")
	@Expose
	private List<PackageList> packages = null;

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
	 *     The ifuaNumber
	 */
	public String getIfuaNumber() {
		return ifuaNumber;
	}

	/**
	 * 
	 * @return
	 *     The packages
	 */
	public List<PackageList> getPackages() {
		return packages;
	}

	/**
	 * 
	 * @param apssType
	 *     The apssType
	 */
	public void setApssType(String apssType) {
		this.apssType = apssType;
	}

	/**
	 * 
	 * @param ifuaNumber
	 *     The ifuaNumber
	 */
	public void setIfuaNumber(String ifuaNumber) {
		this.ifuaNumber = ifuaNumber;
	}

	/**
	 * 
	 * @param packages
	 *     The packages
	 */
	public void setPackages(List<PackageList> packages) {
		this.packages = packages;
	}

}
