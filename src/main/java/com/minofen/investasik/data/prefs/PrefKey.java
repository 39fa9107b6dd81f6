/*
 * Values are stored by constant name, not ordinal. Reordering the constants is harmless, but
 * renaming one makes its stored value unreachable.
 */
package com.minofen.investasik.data.prefs;

/**
 * Keys of the application's preferences; PrefHelper stores each value under the constant's name.
 */
public enum PrefKey {
    TOKEN,
    CUSTOMER_STATUS,
    FIRST_NAME,
    IMAGE,
    INVACCGROUPID,
    ID_PHOTO_KTP,
    NAME_PHOTO_KTP,
    ID_PHOTO_NPWP,
    NAME_PHOTO_NPWP,
    ID_PHOTO_SELFIE,
    NAME_PHOTO_SELFIE,
    ID_PHOTO_SAVING_BOOK,
    NAME_PHOTO_SAVING_BOOK,
    REMINDERS
}
