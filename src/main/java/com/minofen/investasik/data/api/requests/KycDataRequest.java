/*
 * Holds every answer of the KYC form as one mutable bean, which Gson turns into a single flat JSON
 * object with nested image beans and lists. Fields are grouped by prefix: personal data, the id,
 * mailing and office address blocks, the fundSource, beneficiary and heir blocks, then images,
 * bank accounts, risk answers and session values. Every field starts null and is filled one setter
 * at a time, so any field never set leaves its key out under Gson's default settings. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding or removing a
 * field makes instances serialized earlier fail to read back.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.BankAccountList;
import com.minofen.investasik.data.api.beans.ImageIdUpload;
import com.minofen.investasik.data.api.beans.ImageSelfieUpload;
import com.minofen.investasik.data.api.beans.ImageTaxIdUpload;
import com.minofen.investasik.data.api.beans.RiskQuestionnaire;
import com.minofen.investasik.data.api.beans.RiskQuestionnaireList;

import java.io.Serializable;
import java.util.List;

/**
 * The customer's KYC form, filled step by step by the Kyc fragments and sent by saveKycData.
 * The setters of name, the image keys and riskQuestionnaireList are used by ModelMapper when
 * KycPersonalDataPresenter copies a loaded Kyc into a new request.
 */
public class KycDataRequest implements Serializable {
    /**
     * additionalFundSource and additionalIncome are separate keys from fundSource and
     * annualIncome. Setting one never fills or clears the other, so each key that must be sent has
     * to be set itself.
     */
    @SerializedName("additionalFundSource")
    @Expose
    private String additionalFundSource;
    @SerializedName("additionalIncome")
    @Expose
    private String additionalIncome;
    /**
     * Income values are plain strings, so an amount is sent exactly as given, for example
     * "annualIncome":"5000000" in quotes. Nothing here parses or range-checks it.
     */
    @SerializedName("annualIncome")
    @Expose
    private String annualIncome;
    /**
     * The beneficiary fields form their own block with income, employer, fund source, id, name,
     * occupation and relationship. Nothing here copies values between this block and the
     * customer's own fields.
     */
    @SerializedName("beneficiaryAnnualIncome")
    @Expose
    private String beneficiaryAnnualIncome;
    @SerializedName("beneficiaryEmployer")
    @Expose
    private String beneficiaryEmployer;
    @SerializedName("beneficiaryFundSource")
    @Expose
    private String beneficiaryFundSource;
    @SerializedName("beneficiaryIdNumber")
    @Expose
    private String beneficiaryIdNumber;
    @SerializedName("beneficiaryIdType")
    @Expose
    private String beneficiaryIdType;
    @SerializedName("beneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("beneficiaryOccupation")
    @Expose
    private String beneficiaryOccupation;
    @SerializedName("beneficiaryRelationship")
    @Expose
    private String beneficiaryRelationship;
    /**
     * beneficiaryRelationshipOther is a key separate from beneficiaryRelationship. Changing one
     * leaves the other as it was, so an old value stays in the JSON until it is set to null.
     */
    @SerializedName("beneficiaryRelationshipOther")
    @Expose
    private String beneficiaryRelationshipOther;
    @SerializedName("beneficiaryType")
    @Expose
    private String beneficiaryType;
    /**
     * Kept as a String with no format check, so whoever calls setBirthDate must produce the date
     * layout the server reads.
     */
    @SerializedName("birthDate")
    @Expose
    private String birthDate;
    @SerializedName("birthPlace")
    @Expose
    private String birthPlace;
    /**
     * citizenship and nationality are two separate keys. Setting one does not fill the other.
     */
    @SerializedName("citizenship")
    @Expose
    private String citizenship;
    @SerializedName("education")
    @Expose
    private String education;
    /**
     * employer, jobPosition and occupation describe the customer's own work. They are distinct
     * from beneficiaryEmployer, beneficiaryOccupation, fundSourceEmployer and
     * fundSourceOccupation, which are written under their own keys.
     */
    @SerializedName("employer")
    @Expose
    private String employer;
    @SerializedName("fundSource")
    @Expose
    private String fundSource;
    /**
     * The fundSource* fields form a block with employer, id number, id type, name, occupation and
     * relationship. fundSourceOfFundSource is a key distinct from both fundSource and
     * additionalFundSource.
     */
    @SerializedName("fundSourceEmployer")
    @Expose
    private String fundSourceEmployer;
    @SerializedName("fundSourceIdNumber")
    @Expose
    private String fundSourceIdNumber;
    @SerializedName("fundSourceIdType")
    @Expose
    private String fundSourceIdType;
    @SerializedName("fundSourceName")
    @Expose
    private String fundSourceName;
    @SerializedName("fundSourceOccupation")
    @Expose
    private String fundSourceOccupation;
    @SerializedName("fundSourceOfFundSource")
    @Expose
    private String fundSourceOfFundSource;
    @SerializedName("fundSourceRelationship")
    @Expose
    private String fundSourceRelationship;
    /**
     * gender is a free string here, like maritalStatus and religion. Whatever code values the form
     * uses pass through without any check.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("heirInvestmentGoal")
    @Expose
    private String heirInvestmentGoal;
    /**
     * heirMobileNumber is a String, so a leading zero or plus sign survives serialization
     * unchanged, which a numeric type would lose.
     */
    @SerializedName("heirMobileNumber")
    @Expose
    private String heirMobileNumber;
    @SerializedName("heirName")
    @Expose
    private String heirName;
    @SerializedName("heirRelationship")
    @Expose
    private String heirRelationship;
    /**
     * heirRelationshipOther follows the same rule as beneficiaryRelationshipOther. It is written
     * from its own field whatever heirRelationship holds.
     */
    @SerializedName("heirRelationshipOther")
    @Expose
    private String heirRelationshipOther;
    /**
     * The id*, mailing* and office* fields are three parallel address blocks. Nothing here copies
     * one block into another, so reusing the id address for mailing means setting each mailing
     * field explicitly.
     */
    @SerializedName("idAddress")
    @Expose
    private String idAddress;
    @SerializedName("idCity")
    @Expose
    private String idCity;
    @SerializedName("idCountry")
    @Expose
    private String idCountry;
    @SerializedName("idNumber")
    @Expose
    private String idNumber;
    @SerializedName("idPostalCode")
    @Expose
    private String idPostalCode;
    @SerializedName("idProvince")
    @Expose
    private String idProvince;
    /**
     * idType and idNumber are independent strings, and this class does not check that the number
     * fits the chosen type.
     */
    @SerializedName("idType")
    @Expose
    private String idType;
    /**
     * investmentPurpose belongs to the customer and is a different key from heirInvestmentGoal.
     */
    @SerializedName("investmentPurpose")
    @Expose
    private String investmentPurpose;
    @SerializedName("jobPosition")
    @Expose
    private String jobPosition;
    @SerializedName("mailingAddress")
    @Expose
    private String mailingAddress;
    /**
     * mailingAddressType is sent as its own key beside the mailing block. This class does not
     * derive or fill any mailing field from it.
     */
    @SerializedName("mailingAddressType")
    @Expose
    private String mailingAddressType;
    @SerializedName("mailingCity")
    @Expose
    private String mailingCity;
    @SerializedName("mailingCountry")
    @Expose
    private String mailingCountry;
    @SerializedName("mailingPostalCode")
    @Expose
    private String mailingPostalCode;
    @SerializedName("mailingProvince")
    @Expose
    private String mailingProvince;
    @SerializedName("maritalStatus")
    @Expose
    private String maritalStatus;
    @SerializedName("motherName")
    @Expose
    private String motherName;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    @SerializedName("officeAddress")
    @Expose
    private String officeAddress;
    @SerializedName("officeCity")
    @Expose
    private String officeCity;
    @SerializedName("officeCountry")
    @Expose
    private String officeCountry;
    @SerializedName("officePostalCode")
    @Expose
    private String officePostalCode;
    @SerializedName("officeProvince")
    @Expose
    private String officeProvince;
    @SerializedName("religion")
    @Expose
    private String religion;
    /**
     * taxId is text only. The related image data lives in taxIdImage and taxIdImageKey, and each
     * of the three keys is written only from its own field.
     */
    @SerializedName("taxId")
    @Expose
    private String taxId;
    /**
     * The three image fields hold nested upload beans that Gson writes as JSON objects. Under Java
     * serialization, a non-null bean whose class is not Serializable makes writing the whole
     * request fail with NotSerializableException.
     */
    @SerializedName("idImage")
    @Expose
    private ImageIdUpload idImage;
    @SerializedName("selfieImage")
    @Expose
    private ImageSelfieUpload selfieImage;
    @SerializedName("taxIdImage")
    @Expose
    private ImageTaxIdUpload taxIdImage;
    /**
     * Stored by reference and written as a JSON array. An empty list gives [], while null leaves
     * the key out under Gson's default settings.
     */
    @SerializedName("bankAccountLists")
    @Expose
    private List<BankAccountList> bankAccountLists;
    /**
     * riskQuestionnaire and riskQuestionnaireList hold different element types under two keys.
     * Filling one list does not fill the other, so both can be sent at once.
     */
    @SerializedName("riskQuestionnaire")
    @Expose
    private List<RiskQuestionnaire> riskQuestionnaire;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The *ImageKey strings are separate from the image beans. A request can carry a key, a bean,
     * both or neither, and each is serialized on its own.
     */
    @SerializedName("idImageKey")
    @Expose
    private String idImageKey;
    /**
     * The field, its JSON key and its accessors getSefieImageKey and setSefieImageKey all use this
     * spelling. Renaming only one of them changes what is sent or what a name-matching copier
     * finds.
     */
    @SerializedName("sefieImageKey")
    @Expose
    private String sefieImageKey;
    @SerializedName("taxIdImageKey")
    @Expose
    private String taxIdImageKey;
    @SerializedName("riskQuestionnaireList")
    @Expose
    private List<RiskQuestionnaireList> riskQuestionnaireList;
    /**
     * appsType and token have setters but no getters, so no code that reads an instance through
     * getters can copy them. They must be set on every instance that is sent.
     */
    @SerializedName("appsType")
    @Expose
    private String appsType;
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Every getter returns its field as stored, or null if the matching setter was never called.
     * The class has no defaults or conversions.
     */
    public String getAdditionalFundSource() {
        return additionalFundSource;
    }

    public void setAdditionalFundSource(String additionalFundSource) {
        this.additionalFundSource = additionalFundSource;
    }

    public String getAdditionalIncome() {
        return additionalIncome;
    }

    public void setAdditionalIncome(String additionalIncome) {
        this.additionalIncome = additionalIncome;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public String getBeneficiaryAnnualIncome() {
        return beneficiaryAnnualIncome;
    }

    public void setBeneficiaryAnnualIncome(String beneficiaryAnnualIncome) {
        this.beneficiaryAnnualIncome = beneficiaryAnnualIncome;
    }

    public String getBeneficiaryEmployer() {
        return beneficiaryEmployer;
    }

    public void setBeneficiaryEmployer(String beneficiaryEmployer) {
        this.beneficiaryEmployer = beneficiaryEmployer;
    }

    public String getBeneficiaryFundSource() {
        return beneficiaryFundSource;
    }

    public void setBeneficiaryFundSource(String beneficiaryFundSource) {
        this.beneficiaryFundSource = beneficiaryFundSource;
    }

    public String getBeneficiaryIdNumber() {
        return beneficiaryIdNumber;
    }

    public void setBeneficiaryIdNumber(String beneficiaryIdNumber) {
        this.beneficiaryIdNumber = beneficiaryIdNumber;
    }

    public String getBeneficiaryIdType() {
        return beneficiaryIdType;
    }

    public void setBeneficiaryIdType(String beneficiaryIdType) {
        this.beneficiaryIdType = beneficiaryIdType;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBeneficiaryOccupation() {
        return beneficiaryOccupation;
    }

    public void setBeneficiaryOccupation(String beneficiaryOccupation) {
        this.beneficiaryOccupation = beneficiaryOccupation;
    }

    public String getBeneficiaryRelationship() {
        return beneficiaryRelationship;
    }

    public void setBeneficiaryRelationship(String beneficiaryRelationship) {
        this.beneficiaryRelationship = beneficiaryRelationship;
    }

    public String getBeneficiaryRelationshipOther() {
        return beneficiaryRelationshipOther;
    }

    public void setBeneficiaryRelationshipOther(String beneficiaryRelationshipOther) {
        this.beneficiaryRelationshipOther = beneficiaryRelationshipOther;
    }

    public String getBeneficiaryType() {
        return beneficiaryType;
    }

    public void setBeneficiaryType(String beneficiaryType) {
        this.beneficiaryType = beneficiaryType;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public String getFundSourceEmployer() {
        return fundSourceEmployer;
    }

    public void setFundSourceEmployer(String fundSourceEmployer) {
        this.fundSourceEmployer = fundSourceEmployer;
    }

    public String getFundSourceIdNumber() {
        return fundSourceIdNumber;
    }

    public void setFundSourceIdNumber(String fundSourceIdNumber) {
        this.fundSourceIdNumber = fundSourceIdNumber;
    }

    public String getFundSourceIdType() {
        return fundSourceIdType;
    }

    public void setFundSourceIdType(String fundSourceIdType) {
        this.fundSourceIdType = fundSourceIdType;
    }

    public String getFundSourceName() {
        return fundSourceName;
    }

    public void setFundSourceName(String fundSourceName) {
        this.fundSourceName = fundSourceName;
    }

    public String getFundSourceOccupation() {
        return fundSourceOccupation;
    }

    public void setFundSourceOccupation(String fundSourceOccupation) {
        this.fundSourceOccupation = fundSourceOccupation;
    }

    public String getFundSourceOfFundSource() {
        return fundSourceOfFundSource;
    }

    public void setFundSourceOfFundSource(String fundSourceOfFundSource) {
        this.fundSourceOfFundSource = fundSourceOfFundSource;
    }

    public String getFundSourceRelationship() {
        return fundSourceRelationship;
    }

    public void setFundSourceRelationship(String fundSourceRelationship) {
        this.fundSourceRelationship = fundSourceRelationship;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeirInvestmentGoal() {
        return heirInvestmentGoal;
    }

    public void setHeirInvestmentGoal(String heirInvestmentGoal) {
        this.heirInvestmentGoal = heirInvestmentGoal;
    }

    public String getHeirMobileNumber() {
        return heirMobileNumber;
    }

    public void setHeirMobileNumber(String heirMobileNumber) {
        this.heirMobileNumber = heirMobileNumber;
    }

    public String getHeirName() {
        return heirName;
    }

    public void setHeirName(String heirName) {
        this.heirName = heirName;
    }

    public String getHeirRelationship() {
        return heirRelationship;
    }

    public void setHeirRelationship(String heirRelationship) {
        this.heirRelationship = heirRelationship;
    }

    public String getHeirRelationshipOther() {
        return heirRelationshipOther;
    }

    public void setHeirRelationshipOther(String heirRelationshipOther) {
        this.heirRelationshipOther = heirRelationshipOther;
    }

    public String getIdAddress() {
        return idAddress;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    public String getIdCity() {
        return idCity;
    }

    public void setIdCity(String idCity) {
        this.idCity = idCity;
    }

    public String getIdCountry() {
        return idCountry;
    }

    public void setIdCountry(String idCountry) {
        this.idCountry = idCountry;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdPostalCode() {
        return idPostalCode;
    }

    public void setIdPostalCode(String idPostalCode) {
        this.idPostalCode = idPostalCode;
    }

    public String getIdProvince() {
        return idProvince;
    }

    public void setIdProvince(String idProvince) {
        this.idProvince = idProvince;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getInvestmentPurpose() {
        return investmentPurpose;
    }

    public void setInvestmentPurpose(String investmentPurpose) {
        this.investmentPurpose = investmentPurpose;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(String mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public String getMailingAddressType() {
        return mailingAddressType;
    }

    public void setMailingAddressType(String mailingAddressType) {
        this.mailingAddressType = mailingAddressType;
    }

    public String getMailingCity() {
        return mailingCity;
    }

    public void setMailingCity(String mailingCity) {
        this.mailingCity = mailingCity;
    }

    public String getMailingCountry() {
        return mailingCountry;
    }

    public void setMailingCountry(String mailingCountry) {
        this.mailingCountry = mailingCountry;
    }

    public String getMailingPostalCode() {
        return mailingPostalCode;
    }

    public void setMailingPostalCode(String mailingPostalCode) {
        this.mailingPostalCode = mailingPostalCode;
    }

    public String getMailingProvince() {
        return mailingProvince;
    }

    public void setMailingProvince(String mailingProvince) {
        this.mailingProvince = mailingProvince;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public String getOfficeCity() {
        return officeCity;
    }

    public void setOfficeCity(String officeCity) {
        this.officeCity = officeCity;
    }

    public String getOfficeCountry() {
        return officeCountry;
    }

    public void setOfficeCountry(String officeCountry) {
        this.officeCountry = officeCountry;
    }

    public String getOfficePostalCode() {
        return officePostalCode;
    }

    public void setOfficePostalCode(String officePostalCode) {
        this.officePostalCode = officePostalCode;
    }

    public String getOfficeProvince() {
        return officeProvince;
    }

    public void setOfficeProvince(String officeProvince) {
        this.officeProvince = officeProvince;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public ImageIdUpload getIdImage() {
        return idImage;
    }

    public void setIdImage(ImageIdUpload idImage) {
        this.idImage = idImage;
    }

    public ImageSelfieUpload getSelfieImage() {
        return selfieImage;
    }

    public void setSelfieImage(ImageSelfieUpload selfieImage) {
        this.selfieImage = selfieImage;
    }

    public ImageTaxIdUpload getTaxIdImage() {
        return taxIdImage;
    }

    public void setTaxIdImage(ImageTaxIdUpload taxIdImage) {
        this.taxIdImage = taxIdImage;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes what this
     * request will serialize.
     */
    public List<BankAccountList> getBankAccountLists() {
        return bankAccountLists;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list made before sending show up
     * in the JSON.
     */
    public void setBankAccountLists(List<BankAccountList> bankAccountLists) {
        this.bankAccountLists = bankAccountLists;
    }

    /**
     * Returns the same list the request holds, so edits through the result change the
     * riskQuestionnaire array that will be sent.
     */
    public List<RiskQuestionnaire> getRiskQuestionnaire() {
        return riskQuestionnaire;
    }

    public void setRiskQuestionnaire(List<RiskQuestionnaire> riskQuestionnaire) {
        this.riskQuestionnaire = riskQuestionnaire;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdImageKey() {
        return idImageKey;
    }

    public void setIdImageKey(String idImageKey) {
        this.idImageKey = idImageKey;
    }

    public String getSefieImageKey() {
        return sefieImageKey;
    }

    public void setSefieImageKey(String sefieImageKey) {
        this.sefieImageKey = sefieImageKey;
    }

    public String getTaxIdImageKey() {
        return taxIdImageKey;
    }

    public void setTaxIdImageKey(String taxIdImageKey) {
        this.taxIdImageKey = taxIdImageKey;
    }

    public List<RiskQuestionnaireList> getRiskQuestionnaireList() {
        return riskQuestionnaireList;
    }

    /**
     * Stores the reference as given. Null removes the key under Gson's default handling, while an
     * empty list sends [].
     */
    public void setRiskQuestionnaireList(List<RiskQuestionnaireList> riskQuestionnaireList) {
        this.riskQuestionnaireList = riskQuestionnaireList;
    }

    public void setAppsType(String appsType) {
        this.appsType = appsType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
