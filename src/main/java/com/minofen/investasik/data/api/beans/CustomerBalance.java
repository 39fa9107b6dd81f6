package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson maps each field from the JSON key named in its SerializedName, so a field can be renamed
 * freely but the key string must stay as it is. Every numeric field is a boxed Double or Integer,
 * so a key that is missing or null in the response leaves the field null rather than zero. Callers
 * must null-check before unboxing, or they get a NullPointerException.
 */
public class CustomerBalance {

	/**
	 * Amounts and units are parsed as binary doubles, so decimal values such as 0.1 are held only
	 * approximately. Sums built from several of these fields can drift in the last digits.
	 */
	@SerializedName("accruedAmount")
	@Expose
	private Double accruedAmount;
	@SerializedName("accruedUnit")
	@Expose
	private Double accruedUnit;
	/**
	 * Expose only matters when the Gson instance is built with
	 * excludeFieldsWithoutExposeAnnotation. Keeping it on every field means that setting never
	 * silently drops a value.
	 */
	@SerializedName("atCustBalId")
	@Expose
	private String atCustBalId;
	@SerializedName("atInvestmentAccountId")
	@Expose
	private String atInvestmentAccountId;
	@SerializedName("atProductId")
	@Expose
	private String atProductId;
	@SerializedName("averageCost")
	@Expose
	private Double averageCost;
	/**
	 * The date fields are kept as the raw strings sent by the server and are never parsed here.
	 * Any date format handling belongs to the code that reads them.
	 */
	@SerializedName("balanceDate")
	@Expose
	private String balanceDate;
	@SerializedName("broughtForwardAmount")
	@Expose
	private Double broughtForwardAmount;
	@SerializedName("broughtForwardUnit")
	@Expose
	private Double broughtForwardUnit;
	@SerializedName("createdBy")
	@Expose
	private String createdBy;
	@SerializedName("createdDate")
	@Expose
	private String createdDate;
	@SerializedName("currentAmount")
	@Expose
	private Double currentAmount;
	@SerializedName("currentUnit")
	@Expose
	private Double currentUnit;
	@SerializedName("dividendAmount")
	@Expose
	private Double dividendAmount;
	@SerializedName("dividendUnit")
	@Expose
	private Double dividendUnit;
	/**
	 * The id is a boxed Integer, so an absent id is null, not 0. Compare ids with equals, not ==,
	 * because == compares Integer identity outside the small cached range.
	 */
	@SerializedName("id")
	@Expose
	private Integer id;
	/**
	 * The idr-prefixed fields arrive as separate keys from their unprefixed counterparts. Nothing
	 * here converts one into the other, so each pair can differ or be null independently.
	 */
	@SerializedName("idrAverageCost")
	@Expose
	private Double idrAverageCost;
	@SerializedName("idrCurrentAmount")
	@Expose
	private Double idrCurrentAmount;
	@SerializedName("idrTotalCost")
	@Expose
	private Double idrTotalCost;
	@SerializedName("idrUnrealizedGainLoss")
	@Expose
	private Double idrUnrealizedGainLoss;
	@SerializedName("priceDate")
	@Expose
	private String priceDate;
	/**
	 * Gain and loss values come straight from the response with no sign handling here. A negative
	 * value is stored as sent.
	 */
	@SerializedName("realizedGainLoss")
	@Expose
	private Double realizedGainLoss;
	@SerializedName("redemptionAmount")
	@Expose
	private Double redemptionAmount;
	@SerializedName("redemptionUnit")
	@Expose
	private Double redemptionUnit;
	@SerializedName("subscriptionAmount")
	@Expose
	private Double subscriptionAmount;
	@SerializedName("subscriptionUnit")
	@Expose
	private Double subscriptionUnit;
	@SerializedName("switchInAmount")
	@Expose
	private Double switchInAmount;
	@SerializedName("switchInUnit")
	@Expose
	private Double switchInUnit;
	@SerializedName("switchOutAmount")
	@Expose
	private Double switchOutAmount;
	@SerializedName("switchOutUnit")
	@Expose
	private Double switchOutUnit;
	@SerializedName("totalCost")
	@Expose
	private Double totalCost;
	@SerializedName("unrealizedGainLoss")
	@Expose
	private Double unrealizedGainLoss;
	@SerializedName("updatedBy")
	@Expose
	private String updatedBy;
	@SerializedName("updatedDate")
	@Expose
	private String updatedDate;

	/**
	 *
	 * @return
	 * The accruedAmount
	 */
	public Double getAccruedAmount() {
		// All accessors return and store the boxed values as they are, with no defaulting, copying
		// or validation.
		return accruedAmount;
	}

	/**
	 *
	 * @param accruedAmount
	 * The accruedAmount
	 */
	public void setAccruedAmount(Double accruedAmount) {
		this.accruedAmount = accruedAmount;
	}

	/**
	 *
	 * @return
	 * The accruedUnit
	 */
	public Double getAccruedUnit() {
		return accruedUnit;
	}

	/**
	 *
	 * @param accruedUnit
	 * The accruedUnit
	 */
	public void setAccruedUnit(Double accruedUnit) {
		this.accruedUnit = accruedUnit;
	}

	/**
	 *
	 * @return
	 * The atCustBalId
	 */
	public String getAtCustBalId() {
		return atCustBalId;
	}

	/**
	 *
	 * @param atCustBalId
	 * The atCustBalId
	 */
	public void setAtCustBalId(String atCustBalId) {
		this.atCustBalId = atCustBalId;
	}

	/**
	 *
	 * @return
	 * The atInvestmentAccountId
	 */
	public String getAtInvestmentAccountId() {
		return atInvestmentAccountId;
	}

	/**
	 *
	 * @param atInvestmentAccountId
	 * The atInvestmentAccountId
	 */
	public void setAtInvestmentAccountId(String atInvestmentAccountId) {
		this.atInvestmentAccountId = atInvestmentAccountId;
	}

	/**
	 *
	 * @return
	 * The atProductId
	 */
	public String getAtProductId() {
		return atProductId;
	}

	/**
	 *
	 * @param atProductId
	 * The atProductId
	 */
	public void setAtProductId(String atProductId) {
		this.atProductId = atProductId;
	}

	/**
	 *
	 * @return
	 * The averageCost
	 */
	public Double getAverageCost() {
		return averageCost;
	}

	/**
	 *
	 * @param averageCost
	 * The averageCost
	 */
	public void setAverageCost(Double averageCost) {
		this.averageCost = averageCost;
	}

	/**
	 *
	 * @return
	 * The balanceDate
	 */
	public String getBalanceDate() {
		return balanceDate;
	}

	/**
	 *
	 * @param balanceDate
	 * The balanceDate
	 */
	public void setBalanceDate(String balanceDate) {
		this.balanceDate = balanceDate;
	}

	/**
	 *
	 * @return
	 * The broughtForwardAmount
	 */
	public Double getBroughtForwardAmount() {
		return broughtForwardAmount;
	}

	/**
	 *
	 * @param broughtForwardAmount
	 * The broughtForwardAmount
	 */
	public void setBroughtForwardAmount(Double broughtForwardAmount) {
		this.broughtForwardAmount = broughtForwardAmount;
	}

	/**
	 *
	 * @return
	 * The broughtForwardUnit
	 */
	public Double getBroughtForwardUnit() {
		return broughtForwardUnit;
	}

	/**
	 *
	 * @param broughtForwardUnit
	 * The broughtForwardUnit
	 */
	public void setBroughtForwardUnit(Double broughtForwardUnit) {
		this.broughtForwardUnit = broughtForwardUnit;
	}

	/**
	 *
	 * @return
	 * The createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 *
	 * @param createdBy
	 * The createdBy
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 *
	 * @return
	 * The createdDate
	 */
	public String getCreatedDate() {
		return createdDate;
	}

	/**
	 *
	 * @param createdDate
	 * The createdDate
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 *
	 * @return
	 * The currentAmount
	 */
	public Double getCurrentAmount() {
		return currentAmount;
	}

	/**
	 *
	 * @param currentAmount
	 * The currentAmount
	 */
	public void setCurrentAmount(Double currentAmount) {
		this.currentAmount = currentAmount;
	}

	/**
	 *
	 * @return
	 * The currentUnit
	 */
	public Double getCurrentUnit() {
		return currentUnit;
	}

	/**
	 *
	 * @param currentUnit
	 * The currentUnit
	 */
	public void setCurrentUnit(Double currentUnit) {
		this.currentUnit = currentUnit;
	}

	/**
	 *
	 * @return
	 * The dividendAmount
	 */
	public Double getDividendAmount() {
		return dividendAmount;
	}

	/**
	 *
	 * @param dividendAmount
	 * The dividendAmount
	 */
	public void setDividendAmount(Double dividendAmount) {
		this.dividendAmount = dividendAmount;
	}

	/**
	 *
	 * @return
	 * The dividendUnit
	 */
	public Double getDividendUnit() {
		return dividendUnit;
	}

	/**
	 *
	 * @param dividendUnit
	 * The dividendUnit
	 */
	public void setDividendUnit(Double dividendUnit) {
		this.dividendUnit = dividendUnit;
	}

	/**
	 *
	 * @return
	 * The id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 *
	 * @param id
	 * The id
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 *
	 * @return
	 * The idrAverageCost
	 */
	public Double getIdrAverageCost() {
		return idrAverageCost;
	}

	/**
	 *
	 * @param idrAverageCost
	 * The idrAverageCost
	 */
	public void setIdrAverageCost(Double idrAverageCost) {
		this.idrAverageCost = idrAverageCost;
	}

	/**
	 *
	 * @return
	 * The idrCurrentAmount
	 */
	public Double getIdrCurrentAmount() {
		return idrCurrentAmount;
	}

	/**
	 *
	 * @param idrCurrentAmount
	 * The idrCurrentAmount
	 */
	public void setIdrCurrentAmount(Double idrCurrentAmount) {
		this.idrCurrentAmount = idrCurrentAmount;
	}

	/**
	 *
	 * @return
	 * The idrTotalCost
	 */
	public Double getIdrTotalCost() {
		return idrTotalCost;
	}

	/**
	 *
	 * @param idrTotalCost
	 * The idrTotalCost
	 */
	public void setIdrTotalCost(Double idrTotalCost) {
		this.idrTotalCost = idrTotalCost;
	}

	/**
	 *
	 * @return
	 * The idrUnrealizedGainLoss
	 */
	public Double getIdrUnrealizedGainLoss() {
		return idrUnrealizedGainLoss;
	}

	/**
	 *
	 * @param idrUnrealizedGainLoss
	 * The idrUnrealizedGainLoss
	 */
	public void setIdrUnrealizedGainLoss(Double idrUnrealizedGainLoss) {
		this.idrUnrealizedGainLoss = idrUnrealizedGainLoss;
	}

	/**
	 *
	 * @return
	 * The priceDate
	 */
	public String getPriceDate() {
		return priceDate;
	}

	/**
	 *
	 * @param priceDate
	 * The priceDate
	 */
	public void setPriceDate(String priceDate) {
		this.priceDate = priceDate;
	}

	/**
	 *
	 * @return
	 * The realizedGainLoss
	 */
	public Double getRealizedGainLoss() {
		return realizedGainLoss;
	}

	/**
	 *
	 * @param realizedGainLoss
	 * The realizedGainLoss
	 */
	public void setRealizedGainLoss(Double realizedGainLoss) {
		this.realizedGainLoss = realizedGainLoss;
	}

	/**
	 *
	 * @return
	 * The redemptionAmount
	 */
	public Double getRedemptionAmount() {
		return redemptionAmount;
	}

	/**
	 *
	 * @param redemptionAmount
	 * The redemptionAmount
	 */
	public void setRedemptionAmount(Double redemptionAmount) {
		this.redemptionAmount = redemptionAmount;
	}

	/**
	 *
	 * @return
	 * The redemptionUnit
	 */
	public Double getRedemptionUnit() {
		return redemptionUnit;
	}

	/**
	 *
	 * @param redemptionUnit
	 * The redemptionUnit
	 */
	public void setRedemptionUnit(Double redemptionUnit) {
		this.redemptionUnit = redemptionUnit;
	}

	/**
	 *
	 * @return
	 * The subscriptionAmount
	 */
	public Double getSubscriptionAmount() {
		return subscriptionAmount;
	}

	/**
	 *
	 * @param subscriptionAmount
	 * The subscriptionAmount
	 */
	public void setSubscriptionAmount(Double subscriptionAmount) {
		this.subscriptionAmount = subscriptionAmount;
	}

	/**
	 *
	 * @return
	 * The subscriptionUnit
	 */
	public Double getSubscriptionUnit() {
		return subscriptionUnit;
	}

	/**
	 *
	 * @param subscriptionUnit
	 * The subscriptionUnit
	 */
	public void setSubscriptionUnit(Double subscriptionUnit) {
		this.subscriptionUnit = subscriptionUnit;
	}

	/**
	 *
	 * @return
	 * The switchInAmount
	 */
	public Double getSwitchInAmount() {
		return switchInAmount;
	}

	/**
	 *
	 * @param switchInAmount
	 * The switchInAmount
	 */
	public void setSwitchInAmount(Double switchInAmount) {
		this.switchInAmount = switchInAmount;
	}

	/**
	 *
	 * @return
	 * The switchInUnit
	 */
	public Double getSwitchInUnit() {
		return switchInUnit;
	}

	/**
	 *
	 * @param switchInUnit
	 * The switchInUnit
	 */
	public void setSwitchInUnit(Double switchInUnit) {
		this.switchInUnit = switchInUnit;
	}

	/**
	 *
	 * @return
	 * The switchOutAmount
	 */
	public Double getSwitchOutAmount() {
		return switchOutAmount;
	}

	/**
	 *
	 * @param switchOutAmount
	 * The switchOutAmount
	 */
	public void setSwitchOutAmount(Double switchOutAmount) {
		this.switchOutAmount = switchOutAmount;
	}

	/**
	 *
	 * @return
	 * The switchOutUnit
	 */
	public Double getSwitchOutUnit() {
		return switchOutUnit;
	}

	/**
	 *
	 * @param switchOutUnit
	 * The switchOutUnit
	 */
	public void setSwitchOutUnit(Double switchOutUnit) {
		this.switchOutUnit = switchOutUnit;
	}

	/**
	 *
	 * @return
	 * The totalCost
	 */
	public Double getTotalCost() {
		return totalCost;
	}

	/**
	 *
	 * @param totalCost
	 * The totalCost
	 */
	public void setTotalCost(Double totalCost) {
		this.totalCost = totalCost;
	}

	/**
	 *
	 * @return
	 * The unrealizedGainLoss
	 */
	public Double getUnrealizedGainLoss() {
		return unrealizedGainLoss;
	}

	/**
	 *
	 * @param unrealizedGainLoss
	 * The unrealizedGainLoss
	 */
	public void setUnrealizedGainLoss(Double unrealizedGainLoss) {
		this.unrealizedGainLoss = unrealizedGainLoss;
	}

	/**
	 *
	 * @return
	 * The updatedBy
	 */
	public String getUpdatedBy() {
		return updatedBy;
	}

	/**
	 *
	 * @param updatedBy
	 * The updatedBy
	 */
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	/**
	 *
	 * @return
	 * The updatedDate
	 */
	public String getUpdatedDate() {
		return updatedDate;
	}

	/**
	 *
	 * @param updatedDate
	 * The updatedDate
	 */
	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

}
