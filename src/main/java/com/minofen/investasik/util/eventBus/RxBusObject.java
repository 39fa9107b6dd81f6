/*
 * Pairs an event key with an optional payload for posting on the app's event bus. Receivers switch
 * on getKey and cast getObject to whatever that key carries.
 */
package com.minofen.investasik.util.eventBus;

/**
 * An event on the RxBus: what happened (the key) and an optional payload, e.g. the KYC request
 * being filled in, or null.
 */
public class RxBusObject {

    public enum RxBusKey {
        NEXT_FORM,
        BACK_TO_PAGE,
        FINISH_STEP,
        CHANGE_BUTTON,
        CHANGE_BUTTON_CEK_HASIL,
        SAVE_KYC_DATA,
        SAVE_KYC_DATA_WHILE_BACK,
        SAVE_KYC_DATA_WITH_CHECKLIST,
        SUBMIT_KYC_DATA,
        GET_NEW_INPUTTED_KYC_DATA,
        GET_NEW_INPUTTED_KYC_DATA_WITHOUT_VALIDATION,
        TO_PAGE_BEFORE_KYC,
        TO_PAGE_BENEFECERY,
        TO_PAGE_CORRESPONDEN,
        SAVE_INVEST_REGULER,
        SAVE_INVEST_LUMPSUM,
        GET_NEW_INPUTTED_INVEST,
        BACK_TAMBAH_REKENING,
        TO_PAGE_BEFORE_HEIR,
        TO_PAGE_HEIR
    }

    /**
     * Both fields are final, so an event never changes after construction; neither is checked for
     * null.
     */
    private final RxBusKey key;
    private final Object object;

    public RxBusObject(RxBusKey key, Object object) {
        this.key = key;
        this.object = object;
    }

    public RxBusKey getKey() {
        return key;
    }

    public Object getObject() {
        return object;
    }
}
