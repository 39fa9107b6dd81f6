/*
 * Copies API beans into Realm models in one write transaction per batch, counts the cached rows
 * and reads them back. Every method uses the Realm the caller passes and never opens or closes it,
 * so that instance must stay open and be used on the thread that owns it.
 */
package com.minofen.investasik.data.realm;

import com.minofen.investasik.data.api.beans.KycLookup;
import com.minofen.investasik.data.api.beans.SecurityQuestion;
import com.minofen.investasik.data.realm.model.KycLookupModel;
import com.minofen.investasik.data.realm.model.SecurityQuestionModel;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;
import rx.Observable;

/**
 * Reads and writes the lookups and security questions that the app caches in Realm.
 */
public final class RealmHelper {
    private RealmHelper() {
    }

    public static void createKycLookup(Realm realm, List<KycLookup> kycLookups) {
        // Realm throws if this instance is already in a transaction. All rows become visible
        // together at commit.
        realm.beginTransaction();
        for (KycLookup kycLookup : kycLookups) {
            KycLookupModel model = new KycLookupModel();
            model.setCategory(kycLookup.getCategory());
            model.setCode(kycLookup.getCode());
            model.setSeq(kycLookup.getSeq());
            model.setValue(kycLookup.getValue());
            // copyToRealm always adds a new row because the model declares no primary key, so
            // calling this twice stores each lookup twice.
            realm.copyToRealm(model);
        }
        realm.commitTransaction();
    }

    public static int getKycLookupSize(Realm realm) {
        return (int) realm.where(KycLookupModel.class).count();
    }

    public static RealmResults<KycLookupModel> readKycLookupListByCategory(Realm realm, String category) {
        // The string must match KycLookupModel's category field name. The results are live and are
        // not sorted by seq.
        return realm.where(KycLookupModel.class).equalTo("category", category).findAll();
    }

    public static void createSecurityQuestions(Realm realm, List<SecurityQuestion> questions) {
        realm.beginTransaction();
        for (SecurityQuestion question : questions) {
            SecurityQuestionModel model = new SecurityQuestionModel();
            model.setId(question.getId());
            model.setQuestionName(question.getQuestionName());
            model.setQuestionText(question.getQuestionText());
            realm.copyToRealm(model);
        }
        realm.commitTransaction();
    }

    public static int getSecurityQuestionSize(Realm realm) {
        return (int) realm.where(SecurityQuestionModel.class).count();
    }

    public static Observable<RealmResults<SecurityQuestionModel>> readSecurityQuestions(Realm realm) {
        // The observable emits the current results and emits again after each change to them. It
        // does not complete while subscribed.
        return realm.where(SecurityQuestionModel.class).findAll().asObservable();
    }
}
