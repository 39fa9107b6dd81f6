package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Saved KYC data of the customer. KycPersonalDataPresenter copies it into a KycDataRequest with
 * ModelMapper, which matches the getters here to the request's setters by name.
 */
public class Kyc {
    @SerializedName("additionalFundSource")
    @Expose
    private String additionalFundSource;
    @SerializedName("additionalIncome")
    @Expose
    private String additionalIncome;
    @SerializedName("annualIncome")
    @Expose
    private String annualIncome;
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
    @SerializedName("beneficiaryRelationshipOther")
    @Expose
    private String beneficiaryRelationshipOther;
    @SerializedName("beneficiaryType")
    @Expose
    private String beneficiaryType;
    @SerializedName("birthDate")
    @Expose
    private String birthDate;
    @SerializedName("birthPlace")
    @Expose
    private String birthPlace;
    @SerializedName("citizenship")
    @Expose
    private String citizenship;
    @SerializedName("education")
    @Expose
    private String education;
    @SerializedName("employer")
    @Expose
    private String employer;
    @SerializedName("fundSource")
    @Expose
    private String fundSource;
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
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("heirInvestmentGoal")
    @Expose
    private String heirInvestmentGoal;
    @SerializedName("heirMobileNumber")
    @Expose
    private String heirMobileNumber;
    @SerializedName("heirName")
    @Expose
    private String heirName;
    @SerializedName("heirRelationship")
    @Expose
    private String heirRelationship;
    @SerializedName("heirRelationshipOther")
    @Expose
    private String heirRelationshipOther;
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
    @SerializedName("idType")
    @Expose
    private String idType;
    @SerializedName("investmentPurpose")
    @Expose
    private String investmentPurpose;
    @SerializedName("jobPosition")
    @Expose
    private String jobPosition;
    @SerializedName("mailingAddress")
    @Expose
    private String mailingAddress;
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
    @SerializedName("taxId")
    @Expose
    private String taxId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("idImageKey")
    @Expose
    private String idImageKey;
    @SerializedName("sefieImageKey")
    @Expose
    private String sefieImageKey;
    @SerializedName("taxIdImageKey")
    @Expose
    private String taxIdImageKey;
    @SerializedName("bankAccountLists")
    @Expose
    private List<BankAccountList> bankAccountLists;
    @SerializedName("riskQuestionnaireList")
    @Expose
    private List<RiskQuestionnaireList> riskQuestionnaireList;
    @SerializedName("homeProvince")
    @Expose
    private String homeProvince;
    @SerializedName("legalCountry")
    @Expose
    private String legalCountry;

    public String getAdditionalFundSource() {
        return additionalFundSource;
    }

    public String getAdditionalIncome() {
        return additionalIncome;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public String getBeneficiaryAnnualIncome() {
        return beneficiaryAnnualIncome;
    }

    public String getBeneficiaryEmployer() {
        return beneficiaryEmployer;
    }

    public String getBeneficiaryFundSource() {
        return beneficiaryFundSource;
    }

    public String getBeneficiaryIdNumber() {
        return beneficiaryIdNumber;
    }

    public String getBeneficiaryIdType() {
        return beneficiaryIdType;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBeneficiaryOccupation() {
        return beneficiaryOccupation;
    }

    public String getBeneficiaryRelationship() {
        return beneficiaryRelationship;
    }

    public String getBeneficiaryRelationshipOther() {
        return beneficiaryRelationshipOther;
    }

    public String getBeneficiaryType() {
        return beneficiaryType;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getEducation() {
        return education;
    }

    public String getEmployer() {
        return employer;
    }

    public String getFundSource() {
        return fundSource;
    }

    public String getFundSourceEmployer() {
        return fundSourceEmployer;
    }

    public String getFundSourceIdNumber() {
        return fundSourceIdNumber;
    }

    public String getFundSourceIdType() {
        return fundSourceIdType;
    }

    public String getFundSourceName() {
        return fundSourceName;
    }

    public String getFundSourceOccupation() {
        return fundSourceOccupation;
    }

    public String getFundSourceOfFundSource() {
        return fundSourceOfFundSource;
    }

    public String getFundSourceRelationship() {
        return fundSourceRelationship;
    }

    public String getGender() {
        return gender;
    }

    public String getHeirInvestmentGoal() {
        return heirInvestmentGoal;
    }

    public String getHeirMobileNumber() {
        return heirMobileNumber;
    }

    public String getHeirName() {
        return heirName;
    }

    public String getHeirRelationship() {
        return heirRelationship;
    }

    public String getHeirRelationshipOther() {
        return heirRelationshipOther;
    }

    public String getIdAddress() {
        return idAddress;
    }

    public String getIdCity() {
        return idCity;
    }

    public String getIdCountry() {
        return idCountry;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdPostalCode() {
        return idPostalCode;
    }

    public String getIdProvince() {
        return idProvince;
    }

    public String getIdType() {
        return idType;
    }

    public String getInvestmentPurpose() {
        return investmentPurpose;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }

    public String getMailingAddressType() {
        return mailingAddressType;
    }

    public String getMailingCity() {
        return mailingCity;
    }

    public String getMailingCountry() {
        return mailingCountry;
    }

    public String getMailingPostalCode() {
        return mailingPostalCode;
    }

    public String getMailingProvince() {
        return mailingProvince;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public String getOfficeCity() {
        return officeCity;
    }

    public String getOfficeCountry() {
        return officeCountry;
    }

    public String getOfficePostalCode() {
        return officePostalCode;
    }

    public String getOfficeProvince() {
        return officeProvince;
    }

    public String getReligion() {
        return religion;
    }

    public String getTaxId() {
        return taxId;
    }

    public String getName() {
        return name;
    }

    public String getIdImageKey() {
        return idImageKey;
    }

    public String getSefieImageKey() {
        return sefieImageKey;
    }

    public String getTaxIdImageKey() {
        return taxIdImageKey;
    }

    public List<BankAccountList> getBankAccountLists() {
        return bankAccountLists;
    }

    public List<RiskQuestionnaireList> getRiskQuestionnaireList() {
        return riskQuestionnaireList;
    }

    public String getHomeProvince() {
        return homeProvince;
    }

    public String getLegalCountry() {
        return legalCountry;
    }
}
