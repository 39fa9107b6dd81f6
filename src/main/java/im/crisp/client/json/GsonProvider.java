/*
 * Builds the two shared Gson instances used across the SDK once, at class load, registering every
 * custom adapter, deserializer and hook factory of this package on a single builder. The
 * null-preserving instance is created from that same builder after serializeNulls, so both
 * instances share all registrations and differ only in how they write null properties.
 */
package im.crisp.client.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import im.crisp.client.model.Author;
import im.crisp.client.model.Message;
import im.crisp.client.model.WidgetState.IntentData;
import im.crisp.client.model.WidgetState.IntentData.IdentityState;
import im.crisp.client.internal.socket.event.incoming.MessageReceivedEvent;
import im.crisp.client.internal.socket.event.incoming.MessageSentEvent;
import im.crisp.client.internal.socket.event.incoming.MessageUpdatedEvent;

import java.util.Date;

public final class GsonProvider {
    private static final GsonBuilder builder;
    private static final Gson gson;
    private static final Gson gsonWithNulls;

    static {
        builder = new GsonBuilder();
        gson =
            builder.registerTypeAdapter(Date.class, new DateAdapter())
            .registerTypeAdapter(IdentityState.class, new IdentityAdapter())
            .registerTypeAdapter(IntentData.GameState.class, new GameStateAdapter())
            .registerTypeAdapter(Message.class, new MessageDeserializer())
            .registerTypeAdapter(Message.MessageOrigin.class, new OriginAdapter())
            .registerTypeAdapter(Author.class, new UserAdapter())
            .registerTypeAdapterFactory(new ContentHookAdapter())
            .registerTypeAdapter(MessageReceivedEvent.class, new ReceivedMessageAdapter())
            .registerTypeAdapter(MessageSentEvent.class, new SentMessageAdapter())
            .registerTypeAdapter(MessageUpdatedEvent.class, new StoredMessageAdapter())
            .registerTypeAdapterFactory(new SettingsHookAdapter())
            .registerTypeAdapterFactory(new AdditionalAdapterFactory())
            .create();

        // serializeNulls mutates the shared builder, which is why gson must be created first;
        // creating it after this call would also make it keep nulls.
        gsonWithNulls = builder.serializeNulls().create();
    }

    /**
     * @return a {@link Gson}
     * that <b>ignores</b> properties with <b>null</b> value.
     */
    public static Gson getGson() {
        return gson;
    }

    /**
     * @return a {@link Gson}
     * that preserves properties with <b>null</b> value.
     */
    public static Gson getGsonWithNulls() {
        return gsonWithNulls;
    }
}
