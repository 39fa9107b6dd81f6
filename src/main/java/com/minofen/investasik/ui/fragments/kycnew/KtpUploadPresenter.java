/*
 * Runs the ID-card OCR step of the KYC flow. It sends the card image to the OCR service and maps
 * the recognised fields onto the fragment's shared KYC request. It then resolves country, province
 * and city against lists passed in or fetched, and saves the request to the server. Control runs
 * from submitOcr, possibly through selectCityByName, to submitKycData, which copies the request
 * through buildKycRequest before sending. Because the city lookup is asynchronous, the save starts
 * from its callback when a province matched and directly from submitOcr otherwise. All callbacks
 * run on the main thread and share fragment.kycRequest as their common state.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.util.Log;
import android.widget.Toast;

import com.minofen.investasik.data.api.beans.City;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.beans.State;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.api.requests.getOcr;
import com.minofen.investasik.data.api.responses.OcrRes;
import com.minofen.investasik.data.api.responses.SaveDataKycResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.Iterator;
import java.util.List;

public class KtpUploadPresenter {

    /**
     * Fragment whose kycRequest, selectedCountry and views every callback here reads and updates.
     */
    Kyc1DocumentDataFragment fragment;

    public KtpUploadPresenter(Kyc1DocumentDataFragment fragment){
        this.fragment = fragment;
    }



    /**
     * Copies the given KYC data into a new request carrying the stored token
     * and the Android apps type.
     **/
    private KycDataRequest buildKycRequest(KycDataRequest request) {
        // Logs the incoming request through its string form before copying it.
        timber.log.Timber.i("Submitted KYC Data To WS: %s", request);

        // Only this new object gets the token and apps type; the caller's request is read but not
        // changed here.
        KycDataRequest kycDataRequest = new KycDataRequest();

        // The token is read from preferences on each call, so a changed token is picked up by the
        // next save.
        kycDataRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));

        // fill data with mapping data
        kycDataRequest.setCitizenship(request.getCitizenship());
        kycDataRequest.setIdType(request.getIdType());
        kycDataRequest.setIdNumber(request.getIdNumber());
        kycDataRequest.setTaxId(request.getTaxId());
        kycDataRequest.setBirthDate(request.getBirthDate());
        kycDataRequest.setNationality(request.getNationality());

        kycDataRequest.setIdImage(request.getIdImage());
        kycDataRequest.setSelfieImage(request.getSelfieImage());
        kycDataRequest.setTaxIdImage(request.getTaxIdImage());

        // fill the personal data
        kycDataRequest.setGender(request.getGender());
        kycDataRequest.setBirthPlace(request.getBirthPlace());
        kycDataRequest.setMaritalStatus(request.getMaritalStatus());
        kycDataRequest.setReligion(request.getReligion());
        kycDataRequest.setMotherName(request.getMotherName());
        kycDataRequest.setEducation(request.getEducation());
        kycDataRequest.setAnnualIncome(request.getAnnualIncome());
        kycDataRequest.setFundSource(request.getFundSource());
        kycDataRequest.setInvestmentPurpose(request.getInvestmentPurpose());

        // get data for personal address(es)
        kycDataRequest.setIdAddress(request.getIdAddress());
        kycDataRequest.setIdCountry(request.getIdCountry());
        kycDataRequest.setIdProvince(request.getIdProvince());
        kycDataRequest.setIdCity(request.getIdCity());
        kycDataRequest.setIdPostalCode(request.getIdPostalCode());

        // get data for office addresse(es)
        kycDataRequest.setOccupation(request.getOccupation());
        kycDataRequest.setEmployer(request.getEmployer());
        kycDataRequest.setJobPosition(request.getJobPosition());
        kycDataRequest.setOfficeAddress(request.getOfficeAddress());
        kycDataRequest.setOfficeCountry(request.getOfficeCountry());
        kycDataRequest.setOfficeProvince(request.getOfficeProvince());
        kycDataRequest.setOfficeCity(request.getOfficeCity());
        kycDataRequest.setOfficePostalCode(request.getOfficePostalCode());
        kycDataRequest.setAdditionalIncome(request.getAdditionalIncome());
        kycDataRequest.setAdditionalFundSource(request.getAdditionalFundSource());

        // get Mailing Address
        kycDataRequest.setMailingAddressType(request.getMailingAddressType());
        kycDataRequest.setMailingAddress(request.getMailingAddress());
        kycDataRequest.setMailingCountry(request.getMailingCountry());
        kycDataRequest.setMailingProvince(request.getMailingProvince());
        kycDataRequest.setMailingCity(request.getMailingCity());
        kycDataRequest.setMailingPostalCode(request.getMailingPostalCode());

        //get source Of Fund
        kycDataRequest.setFundSourceName(request.getFundSourceName());
        kycDataRequest.setFundSourceRelationship(request.getFundSourceRelationship());
        kycDataRequest.setFundSourceIdType(request.getFundSourceIdType());
        kycDataRequest.setFundSourceIdNumber(request.getFundSourceIdNumber());
        kycDataRequest.setFundSourceOccupation(request.getFundSourceOccupation());
        kycDataRequest.setFundSourceEmployer(request.getFundSourceEmployer());
        kycDataRequest.setFundSourceOfFundSource(request.getFundSourceOfFundSource());

        //get Beneficiary information
        kycDataRequest.setBeneficiaryType(request.getBeneficiaryType());
        kycDataRequest.setBeneficiaryName(request.getBeneficiaryName());
        kycDataRequest.setBeneficiaryRelationship(request.getBeneficiaryRelationship());
        kycDataRequest.setBeneficiaryIdType(request.getBeneficiaryIdType());
        kycDataRequest.setBeneficiaryIdNumber(request.getBeneficiaryIdNumber());
        kycDataRequest.setBeneficiaryOccupation(request.getBeneficiaryOccupation());
        kycDataRequest.setBeneficiaryEmployer(request.getBeneficiaryEmployer());
        kycDataRequest.setBeneficiaryFundSource(request.getBeneficiaryFundSource());
        kycDataRequest.setBeneficiaryAnnualIncome(request.getBeneficiaryAnnualIncome());
        kycDataRequest.setBeneficiaryRelationshipOther(request.getBeneficiaryRelationshipOther());

        // get Heirs information
        kycDataRequest.setHeirName(request.getHeirName());
        kycDataRequest.setHeirMobileNumber(request.getHeirMobileNumber());
        kycDataRequest.setHeirRelationship(request.getHeirRelationship());
        kycDataRequest.setHeirRelationshipOther(request.getHeirRelationshipOther());
        kycDataRequest.setHeirInvestmentGoal(request.getHeirInvestmentGoal());

        // get bank account
        kycDataRequest.setBankAccountLists(request.getBankAccountLists());

        // get Risk Questionnaire
        kycDataRequest.setRiskQuestionnaire(request.getRiskQuestionnaire());

        //declare apps type
        kycDataRequest.setAppsType("ANDROID");

        // Any field not copied above stays at whatever the no-argument constructor gives the new
        // request.
        return kycDataRequest;
    }

    /**
     * Looks up cities for the given province and records the id of the first city whose name
     * contains the OCR city text. It then saves with citizenship set to DOM. The save happens on
     * every path, so this is the last step of the OCR chain whenever a province matched.
     */
    void selectCityByName(String provinceCode, String cityNameString){
        fragment.getApiComponent().getCities(provinceCode, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<City>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed city lookup saves as an empty list does, with idCity unchanged.
                    @Override
                    public void onError(Throwable e) {
                        fragment.kycRequest.setCitizenship("DOM");
                        submitKycData(fragment.kycRequest,false);
                    }

                    @Override
                    public void onNext(List<City> cities) {
                        // An empty list skips the name match entirely and keeps whatever idCity
                        // the request already had.
                        if(cities.size()>0) {

                            String cityId = "";
                            // An empty city text clears idCity instead of matching, since every
                            // name contains the empty string and the first city would otherwise
                            // always be chosen.
                            if(!cityNameString.equals("")) {
                                for (City city : cities) {
                                    // Matching is a case-sensitive substring test in list order:
                                    // OCR text 'BANDUNG' matches a list name 'KOTA BANDUNG' but
                                    // not 'Kota Bandung', and the first hit wins.
                                    if (city.getCityName().contains(cityNameString)) {
                                        fragment.kycRequest.setIdCity(String.valueOf(city.getId()));
                                        cityId = String.valueOf(city.getId());
                                        break;
                                    }
                                }

                                // cityId is still empty only when the loop found no match, so
                                // idCity is cleared rather than keeping an earlier value.
                                if (cityId.equals("")) {
                                    fragment.kycRequest.setIdCity(null);
                                }
                            }else{
                                fragment.kycRequest.setIdCity(null);
                            }

                            // Citizenship is set to DOM on every exit from this method just before
                            // the save is started.
                            fragment.kycRequest.setCitizenship("DOM");
                            submitKycData(fragment.kycRequest,false);
                        }else{
                            fragment.kycRequest.setCitizenship("DOM");
                            submitKycData(fragment.kycRequest,false);
                        }
                    }
                });

    }


    /**
     * Sends the ID image for OCR and, on success, fills the KYC request and starts the save.
     * Countries and states are only matched here, not fetched, so they need to be loaded before
     * the call.
     */
    public void submitOcr(List<Country> countries,List<State> states,List<City> cities ,String img) {
        getOcr getOcr = new getOcr();
        // The transaction id sent with the image is the photo name held in preferences.
        getOcr.setTrx_id(PrefHelper.getString(PrefKey.NAME_PHOTO_KTP));
        // Line breaks are removed so the service receives the image as one unbroken string.
        getOcr.setKtp_image(img.replace("\n",""));

        fragment.showLoading();
        // The OCR call runs on the IO scheduler and its callbacks on the main thread, so the
        // fragment's views and request can be changed directly inside them.
        fragment.getApiComponent().getOcrResult(PrefHelper.getString(PrefKey.TOKEN),getOcr)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<OcrRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the inputs are shown again with the connection error.
                        e.printStackTrace();
                        fragment.showInputs();
                        fragment.showMessageDialog(fragment.connectionError);
                    }

                    @Override
                    public void onNext(OcrRes response) {

                        // The inputs are shown again first, whether or not OCR data came back; the
                        // later save shows loading again.
                        fragment.showInputs();
                        if(response.getData().getData() != null) {

                            // From here each recognised field overwrites the request, so values
                            // entered earlier for these fields are replaced.
                            fragment.kycRequest.setIdNumber(response.getData().getData().getNik());
                            fragment.kycRequest.setBirthPlace(response.getData().getData().getTempatLahir());

                            if(response.getData().getData().getTanggalLahir() != null){
                                String tanggalLahir = response.getData().getData().getTanggalLahir();
                                // Only a 10-character date is rearranged: it is split on '-' and
                                // the first and third parts are swapped, so '17-08-1990' becomes
                                // '1990-08-17'. Any other length leaves birthDate as it was.
                                if(!tanggalLahir.equals("")&&tanggalLahir.length() == 10) {
                                    String tanggal = tanggalLahir;

                                    String[] getTempbirth = tanggal.split("-");
                                    String birthDate = String.valueOf(getTempbirth[0]);
                                    String birthMonth = String.valueOf(getTempbirth[1]);
                                    String birthYear = String.valueOf(getTempbirth[2]);

                                    fragment.kycRequest.setBirthDate(birthYear+"-"+birthMonth+"-"+birthDate);
                                }
                            }

                            // The gender test is case-sensitive and checks only two spellings of
                            // one word; any other value, including an empty one, sets ML.
                            if(response.getData().getData().getJenisKelamin().contains("Perempuan")||response.getData().getData().getJenisKelamin().contains("PEREMPUAN")){
                                fragment.kycRequest.setGender("FML");
                            }else{
                                fragment.kycRequest.setGender("ML");
                            }

                            // The address text is stored as returned, without matching against any
                            // list.
                            fragment.kycRequest.setIdAddress(response.getData().getData().getAlamat());

                            // Religion is taken from the first substring that matches in this
                            // order. With no match, religion is cleared to null rather than left
                            // at an earlier value.
                            if(response.getData().getData().getAgama().contains("KATHOLIK")||response.getData().getData().getAgama().contains("KATOLIK")){
                                fragment.kycRequest.setReligion("CATH");
                            }else if(response.getData().getData().getAgama().contains("BUDHA")){
                                fragment.kycRequest.setReligion("BUDH");
                            }else if(response.getData().getData().getAgama().contains("PROTESTAN")||response.getData().getData().getAgama().contains("KRISTEN ")){
                                fragment.kycRequest.setReligion("CHRS");
                            }else if(response.getData().getData().getAgama().contains("ISLAM")){
                                fragment.kycRequest.setReligion("MSLM");
                            }else if(response.getData().getData().getAgama().contains("HINDU")){
                                fragment.kycRequest.setReligion("HIND");
                            }else{
                                fragment.kycRequest.setReligion(null);
                            }

                            // BELUM is tested before KAWIN because a text such as 'BELUM KAWIN'
                            // contains both words; reversing the order would map it to MRD.
                            if(response.getData().getData().getStatusPerkawinan().contains("BELUM")){
                                fragment.kycRequest.setMaritalStatus("SGL");
                            }else if(response.getData().getData().getStatusPerkawinan().contains("KAWIN")){
                                fragment.kycRequest.setMaritalStatus("MRD");
                            }else{
                                fragment.kycRequest.setMaritalStatus(null);
                            }

                            // Occupation follows the same first-match rule; some entries test only
                            // one letter case, so other casings fall through to null.
                            if(response.getData().getData().getPekerjaan().contains("Karyawan Swasta")||response.getData().getData().getPekerjaan().contains("KARYAWAN SWASTA")){
                                fragment.kycRequest.setOccupation("PSW");
                            }else if(response.getData().getData().getPekerjaan().contains("Pelajar/Mahasiwa")){
                                fragment.kycRequest.setOccupation("MHS");
                            }else if(response.getData().getData().getPekerjaan().contains("Wiraswasta")||response.getData().getData().getPekerjaan().contains("WIRASWASTA")){
                                fragment.kycRequest.setOccupation("WIR");
                            }else if(response.getData().getData().getPekerjaan().contains("Ibu rumah tangga")){
                                fragment.kycRequest.setOccupation("IRT");
                            }else if(response.getData().getData().getPekerjaan().contains("PENSIUNAN")){
                                fragment.kycRequest.setOccupation("PSN");
                            }else if(response.getData().getData().getPekerjaan().contains("PEGAWAI NEGERI SIPIL (PNS)")||response.getData().getData().getPekerjaan().contains("PEGAWAI NEGERI SIPIL")){
                                fragment.kycRequest.setOccupation("PNS");
                            }else if(response.getData().getData().getPekerjaan().contains("BELUM TIDAK BEKERJA")){
                                fragment.kycRequest.setOccupation("OTH");
                            }else{
                                fragment.kycRequest.setOccupation(null);
                            }

                            //set selected Country; only the first country of the list is compared
                            if(!response.getData().getData().getKewarganegaraan().equals("")) {
                                // This point is reached only with non-empty country text. An empty
                                // country list leaves idCountry unchanged, and a first country
                                // that does not match gets the fixed fallback id.
                                Iterator<Country> countryIterator = countries.iterator();
                                if (countryIterator.hasNext()) {
                                    Country country = countryIterator.next();
                                    if (country.getCountryName().contains(response.getData().getData().getKewarganegaraan())) {
                                        fragment.kycRequest.setIdCountry(String.valueOf(country.getId()));
                                        // selectedCountry changes only on a match; the fallback
                                        // branch sets the id but leaves selectedCountry as it was.
                                        fragment.selectedCountry = country;
                                        Log.e("zoracountry",country.getCountryName()+">> "+response.getData().getData().getKewarganegaraan());
                                    } else {
                                        fragment.kycRequest.setIdCountry("52");
                                    }
                                }
                            }

                            // A province match starts the async city lookup, which performs the
                            // save; with no match or an empty province the save happens here instead.
                            if(!response.getData().getData().getProvinsi().equals("")) {
                                String provinceId = "";
                                // The first state whose name contains the OCR province text wins.
                                // Its code becomes idProvince and starts the city lookup, and the
                                // loop then stops so that only one save is started.
                                for (State state : states) {
                                    if (state.getStateName().contains(response.getData().getData().getProvinsi())) {
                                        fragment.kycRequest.setIdProvince(state.getStateCode());
                                        provinceId = state.getStateCode();

                                        //select city
                                        if(!provinceId.equals("")){
                                            selectCityByName(provinceId,response.getData().getData().getKota());
                                        }else{
                                            selectCityByName(String.valueOf(3),response.getData().getData().getKota());
                                        }

                                        break;
                                    }
                                }

                                //no selected state
                                if (provinceId.equals("")) {
                                    // provinceId is still empty only when no state matched, and
                                    // then no city lookup is running, so the save must be started
                                    // here.
                                    fragment.kycRequest.setCitizenship("DOM");
                                    submitKycData(fragment.kycRequest,false);
                                }

                            }else{
                                // idProvince is cleared rather than kept, so an earlier province
                                // choice is not sent with the save.
                                fragment.kycRequest.setIdProvince(null);
                                fragment.kycRequest.setCitizenship("DOM");
                                submitKycData(fragment.kycRequest,false);
                            }
                        }else{
                            // A null inner data object means OCR returned nothing usable. Its
                            // status text is shown, the fallback country id is set, and the
                            // request is saved with everything else unchanged.
                            fragment.showMessageDialog(response.getData().getStatus());
                            fragment.kycRequest.setIdCountry("52");
                            submitKycData(fragment.kycRequest,false);

                        }
                    }
                });
    }

    /**
     * Shows loading and sends a copy of the request built by buildKycRequest. On both success and
     * failure the screen returns to the inputs; only success shows the confirmation toast.
     */
    void submitKycData(final KycDataRequest request, final Boolean isFinal) {
        fragment.showLoading();
        fragment.getApiComponent().saveKycData(buildKycRequest(request))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<SaveDataKycResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed save only returns the screen to the inputs; fragment.kycRequest
                        // keeps the OCR values for a later save.
                        fragment.showInputs();
                    }

                    @Override
                    public void onNext(SaveDataKycResponse saveDataKycResponse) {
                        fragment.showInputs();

                        // The response body is not inspected, so any delivered response counts as
                        // success for the toast.
                        Toast.makeText(fragment.getActivity(), "Upload KTP Berhasil",Toast.LENGTH_SHORT).show();

                    }
                });

    }
}
