/*
 * Post-processes a decoded settings event. After the delegate adapter fills the SettingsEvent, an
 * explicit JSON null or an empty object under "settings" makes the event carry
 * ChatSettings.createDefault() instead. Serialization is left untouched.
 */
package im.crisp.client.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import im.crisp.client.model.ChatSettings;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;

public final class SettingsHookAdapter extends JsonHookAdapter<SettingsEvent> {
    SettingsHookAdapter() {
        super(SettingsEvent.class);
    }

    @Override
    protected void onWrite(SettingsEvent target, JsonElement jsonElement) {
        /* Not used */
    }

    @Override
    protected void onRead(JsonElement jsonElement, SettingsEvent target) {
        JsonObject jsonObject = null;
        // A root that is not an object leaves the event exactly as the delegate produced it.
        if (jsonElement.isJsonObject()) {
            jsonObject = jsonElement.getAsJsonObject();
        }

        if (jsonObject != null) {
            final JsonElement settingsElement = jsonObject.get("settings");
            // For example, {"settings":{}} and {"settings":null} both get the defaults, while any
            // non-empty settings object is kept as decoded.
            if (settingsElement.isJsonNull()
                || (settingsElement.isJsonObject()
                && settingsElement.getAsJsonObject().size() == 0)) {
                target.settings = ChatSettings.createDefault();
            }
        }
    }
}
