/*
 * Holds a website's contact channels as raw strings read by Gson, and turns them into Channel
 * objects that can open or link to each one. getChannels wraps every non-null field except status,
 * while getStatusChannel and the helpdesk getters build single channels on demand. Channel.open
 * launches an Android intent or browser link chosen by channel type, and getUri builds the same
 * target as a Uri without launching anything. Email channels build their address from the session
 * hash and mailer held in MessageStore rather than from the stored value, so both events must
 * already be loaded there.
 */
package im.crisp.client.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;
import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.socket.ChatController;
import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;

import java.util.ArrayList;

/**
 * A model class for a creator (website, app) channels.
 */
public final class Channels {
    @SerializedName("helpdesk")
    private String helpdesk;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("twitter")
    private String twitter;

    @SerializedName("messenger")
    private String messenger;

    @SerializedName("telegram")
    private String telegram;

    @SerializedName("status")
    private String status;
    
    /**
     * Passes false as the flag stored in opensInternally, so calling open on the result hands off
     * to ChatController instead of a browser; returns null when no helpdesk is set.
     */
    public Channel getHelpdeskChannel() {
        return findHelpdeskChannel(false);
    }
    
    public Channel findHelpdeskChannel(boolean external) {
        return hasHelpdesk() ? new Channel(ChannelType.HELPDESK, this.helpdesk, external) : null;
    }
    
    /**
     * Always returns a Channel, even when status is null; in that case open does nothing and
     * getUri returns null.
     */
    public Channel getStatusChannel() {
        return new Channel(ChannelType.STATUS, this.status);
    }
    
    public boolean hasHelpdesk() {
        return this.helpdesk != null;
    }
    
    /**
     * The order is fixed: helpdesk, email, phone, messenger, telegram, twitter, and the capacity
     * of 6 matches these six fields. Status is never included, and the list is empty, not null,
     * when every field is null.
     */
    public ArrayList<Channel> getChannels() {
        ArrayList<Channel> channelList = new ArrayList<Channel>(6);
        
        if (this.helpdesk != null) {
            channelList.add(new Channel(ChannelType.HELPDESK, this.helpdesk, false));
        }
        if (this.email != null) {
            channelList.add(new Channel(ChannelType.EMAIL, this.email));
        }
        if (this.phone != null) {
            channelList.add(new Channel(ChannelType.PHONE, this.phone));
        }
        if (this.messenger != null) {
            channelList.add(new Channel(ChannelType.MESSENGER, this.messenger));
        }
        if (this.telegram != null) {
            channelList.add(new Channel(ChannelType.TELEGRAM, this.telegram));
        }
        if (this.twitter != null) {
            channelList.add(new Channel(ChannelType.TWITTER, this.twitter));
        }
        
        return channelList;
    }

    public enum ChannelType {
        HELPDESK("helpdesk"),
        EMAIL("email"),
        PHONE("phone"),
        TWITTER("twitter"),
        MESSENGER("messenger"),
        TELEGRAM("telegram"),
        STATUS("status");

        /**
         * Lowercase name used to build drawable names in getIconResId, e.g. EMAIL gives
         * "crisp_channel_email".
         */
        public String value;

        ChannelType(String value) {
            this.value = value;
        }
    }

    /**
     * Immutable pairing of a channel type with its raw value; only Channels can create one, since
     * both constructors are private.
     */
    public static final class Channel {
        
        private final ChannelType type;
        private final String value;
        private final boolean opensInternally;
        
        /**
         * This form always sets opensInternally to true; the flag only changes behavior for
         * HELPDESK.
         */
        private Channel(ChannelType type, String v) {
            this.type = type;
            this.value = v;
            this.opensInternally = true;
        }

        private Channel(ChannelType type, String v, boolean internally) {
            
            this.type = type;
            this.value = v;
            this.opensInternally = internally;
        }

        /**
         * Looks up the drawable by name at runtime; returns 0 when there is no context, for
         * STATUS, or when Resources.getIdentifier finds no drawable with that name.
         */
        public int getIconResId() {
            Context context = Crisp.getContext();
            if (context != null && this.type != ChannelType.STATUS) {
                return context.getResources().getIdentifier("crisp_channel_" + this.type.value, "drawable", context.getPackageName());
            }

            return 0;
        }
        
        /**
         * A null value makes this a no-op for every type. Each launch checks resolveActivity
         * before startActivity, so when no app can handle the intent nothing happens and no
         * exception is raised.
         */
        public final void open(Context context) {
            if (this.value == null) {
                return;
            }
            
            // Link to open, built from the channel type
            String deepLink = null;
            
            switch (this.type) {
                case HELPDESK:
                    ////////////////////////////////////////
                    // Show the helpdesk page in the app  //
                    // or open it in the device's browser //
                    ////////////////////////////////////////
                    if (!this.opensInternally) {
                        
                        // With opensInternally false the helpdesk opens through ChatController;
                        // with it true this case has no return and falls through into STATUS.
                        ChatController.getInstance().openHelpdesk();
                        
                        return;
                    }
                case STATUS:
                    deepLink = "https://" + this.value;
                    
                    break;
                case EMAIL:
                    // The stored value is only checked for null here; the recipient is "s." +
                    // session hash + ".i@" + mailer, so if either event is missing from
                    // MessageStore the method returns silently.
                    MessageStore messageStore = MessageStore.getInstance();
                    
                    SessionJoinedEvent sessionJoinedEvent = messageStore.getSessionJoinedEvent();
                    
                    SettingsEvent settingsEvent = messageStore.getSettingsEvent();
                    
                    if (sessionJoinedEvent == null || settingsEvent == null) {
                        
                        return;
                    }
                    
                    String mailTo = "s." + sessionJoinedEvent.getSessionHash() + ".i@" + settingsEvent.mailer;
                    
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    
                    // ACTION_SENDTO with a bare "mailto:" URI limits handlers to email apps, and
                    // the recipient goes in EXTRA_EMAIL as a one-element array.
                    emailIntent.setData(Uri.parse("mailto:"));
                    
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
                    
                    // Verify that the intent resolves to an Activity.
                    if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
                        
                        context.startActivity(emailIntent);
                    }
                    
                    return;
                case PHONE:
                    // The value is appended as is; ACTION_DIAL only fills in the dialer and does
                    // not place the call.
                    String tel = "tel:" + this.value;
                    
                    Intent i = new Intent(Intent.ACTION_DIAL);
                    
                    i.setData(Uri.parse(tel));
                    
                    // Verify that the intent resolves to an Activity.
                    if (i.resolveActivity(context.getPackageManager()) == null) {
                        
                        return;
                    }
                    
                    context.startActivity(i);
                    
                    return;
                case MESSENGER:
                    // Messenger, Telegram and Twitter append the raw value as a path on their
                    // public web URLs and share the browser launch below.
                    deepLink = "https://m.me/" + this.value;
                    
                    break;
                case TELEGRAM:
                    deepLink = "https://telegram.me/" + this.value;
                    
                    break;
                case TWITTER:
                    deepLink = "https://twitter.com/" + this.value;
                    
                    break;
            }
            
            // Reached only from HELPDESK, STATUS, MESSENGER, TELEGRAM and TWITTER; the email and
            // phone branches return earlier.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            // Verify that the intent resolves to an Activity.
            if (browserIntent.resolveActivity(context.getPackageManager()) == null) {
                
                return;
            }
            
            context.startActivity(browserIntent);
        }

        public final ChannelType getType() {
            return this.type;
        }

        public final Uri getUri() {
            if (this.value == null) {
                
                return null;
            }
            
            // Link for this channel, built from the channel type
            String deepLink = null;
            
            switch (this.type) {
                case HELPDESK:
                case STATUS:
                    deepLink = "https://" + this.value;
                    
                    break;
                case EMAIL:
                    MessageStore messageStore = MessageStore.getInstance();
                    
                    SessionJoinedEvent sessionJoinedEvent = messageStore.getSessionJoinedEvent();
                    
                    SettingsEvent settingsEvent = messageStore.getSettingsEvent();
                    
                    if (sessionJoinedEvent == null || settingsEvent == null) {
                        
                        return null;
                    }
                    
                    // Same recipient format as open, turned into a "mailto:" URI here instead of
                    // an intent extra.
                    String mailTo = "s." + sessionJoinedEvent.getSessionHash() + ".i@" + settingsEvent.mailer;
                    
                    deepLink = "mailto:" + mailTo;
                    
                    break;
                case PHONE:
                    deepLink = "tel:" + this.value;
                    
                    break;
                case MESSENGER:
                    deepLink = "https://m.me/" + this.value;
                    
                    break;
                case TELEGRAM:
                    deepLink = "https://telegram.me/" + this.value;
                    
                    break;
                case TWITTER:
                    deepLink = "https://twitter.com/" + this.value;
                    
                    break;
            }
            
            return Uri.parse(deepLink);
        }
    }
}
