/*
 * Holds the website chat settings as Gson-mapped public fields, with createDefault supplying
 * fallback values for every field. Identity handling comes from three flags. emailVisitors and
 * phoneVisitors decide which IdentityType values getIdentityTypes returns and whether
 * allowsIdentityPick is true. forceIdentify only matters through needsIdentify, when at least one
 * of those two is on. IdentityType labels come from Android string resources, looked up through
 * Crisp.getContext() when the enum is first initialized.
 */
package im.crisp.client.model;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;
import im.crisp.client.text.ClientInfo;
import im.crisp.client.text.ThemeStyles;

import java.net.URL;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Representation of the website chat settings.
 */

public final class ChatSettings {
    /**
     * Shared sentinel placed in textTheme and welcomeMessage by createDefault, so code reading
     * those fields can compare against this constant.
     */
    public static final String DEFAULT_VALUE = "default";

    /********************** INTERNAL ENUMS **********************/

    /**
     * Defines the different identity types that can be selected by the user.
     */
    public enum IdentityType {
        /**
         * Both labels are resolved once, when the enum class is initialized, so Crisp.getContext()
         * must already return a context by the first use of IdentityType; the stored text then
         * stays fixed even if resources change later.
         */
        EMAIL(Crisp.getContext().getResources().getString(ClientInfo.getStringId("crisp_chat_chat_message_text_identity_pick_email"))),
        PHONE(Crisp.getContext().getResources().getString(ClientInfo.getStringId("crisp_chat_chat_message_text_identity_pick_phone")));

        /**
         * ChoicesContent.createIdentityChoices turns this label into a choice whose value is the
         * lowercased label.
         */
        private final String label;

        IdentityType(String label){
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }
    }

    /********************** STRUCTURE **********************/

    @SerializedName("activity_metrics")
    public boolean activityMetrics;

    /**
     * After createDefault every list field is an empty list, but an instance parsed by Gson leaves
     * a list null when its key is absent, so readers should check for null.
     */
    @SerializedName("allowed_pages")
    public List<String> allowedPages;

    @SerializedName("availability_tooltip")
    public boolean availabilityTooltip;

    @SerializedName("blocked_countries")
    public List<String> blockedCountries;

    @SerializedName("blocked_ips")
    public List<String> blockedIps;

    @SerializedName("blocked_locales")
    public List<String> blockedLocales;

    @SerializedName("blocked_pages")
    public List<String> blockedPages;

    @SerializedName("check_domain")
    public boolean checkDomain;

    @SerializedName("color_theme")
    public ThemeStyles.ThemeColor colorTheme;

    @SerializedName("email_visitors")
    public boolean emailVisitors;

    @SerializedName("enrich")
    public boolean enrich;

    @SerializedName("file_transfer")
    public boolean fileTransfer;

    /**
     * Has no effect on its own: needsIdentify also requires emailVisitors or phoneVisitors to be
     * true.
     */
    @SerializedName("force_identify")
    public boolean forceIdentify;

    @SerializedName("helpdesk_link")
    public boolean helpdeskLink;

    @SerializedName("hide_on_away")
    public boolean hideOnAway;

    @SerializedName("hide_on_mobile")
    public boolean hideOnMobile;

    @SerializedName("hide_vacation")
    public boolean hideVacation;

    @SerializedName("ignore_privacy")
    public boolean ignorePrivacy;

    @SerializedName("junk_filter")
    public boolean junkFilter;

    @SerializedName("last_operator_face")
    public boolean lastOperatorFace;

    @SerializedName("locale")
    public String locale;

    /**
     * Left null by createDefault, so a missing logo is the default case.
     */
    @SerializedName("logo")
    public URL logo;

    @SerializedName("ongoing_operator_face")
    public boolean ongoingOperatorFace;

    @SerializedName("operator_privacy")
    public boolean operatorPrivacy;

    @SerializedName("phone_visitors")
    public boolean phoneVisitors;

    @SerializedName("position_reverse")
    public boolean positionReverse;

    @SerializedName("rating")
    public boolean rating;

    @SerializedName("status_health_dead")
    public boolean statusHealthDead;

    @SerializedName("text_theme")
    public String textTheme;

    @SerializedName("tile")
    public String tile;

    @SerializedName("transcript")
    public boolean transcript;

    @SerializedName("visitor_compose")
    public boolean visitorCompose;

    @SerializedName("wait_game")
    public boolean waitGame;

    @SerializedName("welcome_message")
    public String welcomeMessage;

    /********************** SETTINGS **********************/

    public static ChatSettings createDefault() {
        // Builds settings without any server data; the flags chosen here, emailVisitors true and
        // phoneVisitors false, make getIdentityTypes return only EMAIL by default.
        ChatSettings settings = new ChatSettings();

        settings.activityMetrics = true;
        settings.allowedPages = Collections.emptyList();
        settings.availabilityTooltip = false;
        settings.blockedCountries = Collections.emptyList();
        settings.blockedIps = Collections.emptyList();
        settings.blockedLocales = Collections.emptyList();
        settings.blockedPages = Collections.emptyList();
        settings.checkDomain = false;
        settings.colorTheme = ThemeStyles.ThemeColor.DEFAULT;
        settings.emailVisitors = true;
        settings.enrich = true;
        settings.fileTransfer = true;
        settings.forceIdentify = false;
        settings.helpdeskLink = true;
        settings.hideOnAway = false;
        settings.hideOnMobile = false;
        settings.hideVacation = false;
        settings.ignorePrivacy = false;
        settings.junkFilter = true;
        settings.lastOperatorFace = false;
        settings.locale = "";
        settings.logo = null;
        settings.ongoingOperatorFace = true;
        settings.operatorPrivacy = false;
        settings.phoneVisitors = false;
        settings.positionReverse = false;
        settings.rating = true;
        settings.statusHealthDead = true;
        settings.textTheme = ChatSettings.DEFAULT_VALUE;
        settings.tile = "volcano-lamp";
        settings.transcript = true;
        settings.visitorCompose = true;
        settings.waitGame = true;
        settings.welcomeMessage = ChatSettings.DEFAULT_VALUE;

        return settings;
    }

    /**
     * Get the collection of {@link IdentityType} the website accepts.
     * @return              The {@link IdentityType} values enabled by the email and phone settings.
     */
    public final EnumSet<IdentityType> getIdentityTypes() {
        // EnumSet keeps declaration order, so iteration yields EMAIL before PHONE; with
        // emailVisitors false and phoneVisitors true the result is {PHONE}, and with both false it
        // is empty.
        EnumSet<IdentityType> identityTypes = EnumSet.noneOf(IdentityType.class);
        if (emailVisitors) {
            identityTypes.add(IdentityType.EMAIL);
        }
        if (phoneVisitors) {
            identityTypes.add(IdentityType.PHONE);
        }
        return identityTypes;
    }
    /**
     * Check if the website requires user identification in order to proceed with the conversation.
     * @return              `true` if the identification dialog must be forced as soon as possible, `false` otherwise.
     */
    public final boolean needsIdentify() {
        // Example: forceIdentify true with both emailVisitors and phoneVisitors false gives false,
        // since there is no identity type to ask for.
        return allowsIdentityPick() && forceIdentify;
    }
    /**
     * Check if the website allows user identification, in order to proceed with the conversation.
     * @return              `true` if the website accepts identification retrieving events, `false` otherwise.
     */
    public final boolean allowsIdentityPick() {
        // True exactly when getIdentityTypes would return a non-empty set.
        return emailVisitors || phoneVisitors;
    }
}
