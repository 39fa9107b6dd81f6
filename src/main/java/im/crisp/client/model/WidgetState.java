/*
 * Gson model of the chat widget's saved state: draft text, scroll position, operator, alert flags,
 * maximized state and intent data. Fields marked transient are skipped by Gson despite their
 * @SerializedName. Alert stores each flag as a Visibility that can also be null, and its setters
 * and getters turn that into booleans where null reads as not shown.
 */
package im.crisp.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A model class for the chat widget state.
 */
public final class WidgetState {

    /**
     * Transient, so Gson neither reads nor writes this field; the annotation has no effect.
     */
    @SerializedName("isBottomScrollPosition")
    private transient boolean isBottomScrollPosition;

    /**
     * The draft text travels under the JSON key "textarea".
     */
    @SerializedName("textarea")
    private String draft;

    @SerializedName("scroll")
    private long scrollPosition;

    @SerializedName("showGame")
    private transient boolean showGame;

    @SerializedName("operator")
    private Author operator;

    @SerializedName("alert")
    private Alert alert;

    @SerializedName("maximized")
    private boolean maximized;

    @SerializedName("intent")
    private IntentData intent;

    public final Alert getAlert() {

        return alert;
    }

    public final void setAlert(Alert alert) {

        this.alert = alert;
    }

    public final static class IntentData {
        @SerializedName("identity")
        private IdentityState identity;

        @SerializedName("game")
        private GameState game;

        public enum IdentityState {
            UNDECIDED,
            EMAIL,
            PHONE,
            PROVIDED_OR_NOT_REQUIRED
        }

        public enum GameState {
            POSSIBLE,
            ALREADY_PLAYED_OR_DECLINED
        }
    }

    public final static class Alert {

        public enum Visibility {
            @SerializedName("show")
            SHOW,
            @SerializedName("hide")
            HIDE
        }

        @SerializedName("new_messages")
        private Visibility newMessages;

        @SerializedName("warn_reply")
        private Visibility warnReply;

        @SerializedName("wait_reply")
        private Visibility waitReply;

        @SerializedName("email_invalid")
        private Visibility emailInvalid;

        /**
         * Resets the flag to null, an unset state distinct from HIDE; isEmailInvalid reads it as
         * false.
         */
        public void clearEmailInvalid() {
            this.emailInvalid = null;
        }

        /**
         * The flag is inverted: true stores HIDE and false stores SHOW, so isWarnReply returns the
         * opposite of the argument.
         */
        public void setWarnReply(boolean cancelled) {
            this.warnReply = cancelled ? Visibility.HIDE : Visibility.SHOW;
        }

        public void setEmailInvalid(boolean cancelled) {
            this.emailInvalid = cancelled ? Visibility.HIDE : Visibility.SHOW;
        }

        //region Getters

        public boolean isEmailInvalid() {
            // Only SHOW gives true; both HIDE and null give false.
            return this.emailInvalid != null && this.emailInvalid == Visibility.SHOW;
        }

        public boolean isWarnReply() {
            return this.warnReply != null && this.warnReply == Visibility.SHOW;
        }

        //endregion Getters
    }
}
