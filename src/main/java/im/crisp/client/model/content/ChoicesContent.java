package im.crisp.client.model.content;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.image.cache.MessageStore;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.json.GsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * ChoicesContent is a {@link Content} type used to offer a list of choices.
 */

public final class ChoicesContent implements Content {

    /********************** STRUCTURE **********************/

    /**
     * Choice is a single option stored inside the content of a choices message.
     */
    public static final class Choice {

        /**
         * Equality between choices uses only this label.
         */
        @SerializedName("label")
        private String label;

        @SerializedName("selected")
        private boolean selected;

        @SerializedName("value")
        private String value;

        /********************** CONSTRUCTORS **********************/

        /**
         * Creates an unselected choice whose value is the lowercased label.
         */
        public Choice(String label) {
            // The value is derived from the label, for example "Email" becomes "email". A null
            // label throws.
            this(label, false, label.toLowerCase());
        }

        private Choice(String label, boolean selected, String value) {
            this.label = label;
            this.selected = selected;
            this.value = value;
        }

        /********************** GETTERS & SETTERS **********************/

        private void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final String getLabel() {
            return label;
        }

        public final boolean isSelected() {
            return selected;
        }

        @Override
        public boolean equals(Object object) {
            // Choices are equal by label alone, ignoring selected and value; hashCode is not
            // overridden, so avoid hash-based collections.
            return super.equals(object) || (object instanceof Choice && label.equals(((Choice) object).getLabel()));
        }
    }

    /********************** INTERNAL VARIABLES **********************/

    @SuppressWarnings("unused")
    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("choices")
    private List<Choice> choices;

    private transient String selectedValue;

    /********************** CONSTRUCTOR HELPERS **********************/

    /**
     * Build a {@link ChoicesContent} instance offering the identity types allowed by the website settings.
     * @return              The identity choices, or `null` if no settings are available or identity pick is not allowed.
     */
    public static ChoicesContent createIdentityChoices() {
        SettingsEvent settings = MessageStore.getInstance().getSettings();
        // Null when settings are missing or neither email nor phone is enabled.
        if (settings != null && settings.settings.allowsIdentityPick()) {
            EnumSet<ChatSettings.IdentityType> identityTypes = settings.settings.getIdentityTypes();
            // One unselected choice per enabled identity type, in enum order.
            List<Choice> choices = new ArrayList<>(identityTypes.size());
            for (ChatSettings.IdentityType type : identityTypes) {
                choices.add(new Choice(type.getLabel()));
            }

            return new ChoicesContent(choices);
        }

        return null;
    }

    /********************** CONSTRUCTORS **********************/

    /**
     * Constructor used internally for generating identity pick option messages.
     */
    private ChoicesContent(List<Choice> choices) {
        // id and text stay null for these generated choices.
        this.choices = choices;
    }

    /********************** SERIALIZATION **********************/

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        id = (String) inputStream.readObject();
        text = (String) inputStream.readObject();
        // Choice is not Serializable, so the list goes through Gson JSON; writeUTF caps it at
        // 65535 bytes.
        Type choicesType = new TypeToken<List<Choice>>() { } .getType();
        choices = GsonProvider.getGson().fromJson(inputStream.readUTF(), choicesType);
        // selectedValue is transient for Gson but persisted here; the read order must match
        // writeObject.
        selectedValue = (String) inputStream.readObject();
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeObject(id);
        outputStream.writeObject(text);
        outputStream.writeUTF(GsonProvider.getGson().toJson(choices));
        outputStream.writeObject(selectedValue);
    }

    /********************** GETTERS & SETTERS **********************/

    /**
     * Get the list of choices.
     * @return              The list of {@link Choice} of this message.
     */
    public List<Choice> getChoices() {
        return choices;
    }

    /**
     * Mark the given choice as selected and all others as unselected.
     * @param selectedChoice The {@link Choice} instance representing the user selected choice, matched by {@link Choice#label}.
     */
    public final void selectChoice(Choice selectedChoice) {
        // Exactly the choices whose label equals the given one become selected, and all others are
        // cleared; a null list throws.
        for (Choice choice : choices) {
            choice.setSelected(choice.equals(selectedChoice));
        }
    }

    public final void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
    /**
     * Get the stored selected value.
     * @return              The selected value, if set.
     */
    public final String getSelectedValue() {
        return selectedValue;
    }
    /**
     * Get the inner text of the choices message content.
     * @return              The question text as a string representation.
     */
    public String getText() {
        return text;
    }
}
