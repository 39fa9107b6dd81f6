/*
 * Debug screen for driving the Crisp SDK by hand. Each button reads one or two text fields, calls
 * a static Crisp method, and reports the outcome in a toast or as an error on the field. Two
 * spinners pick a sample company and an event color through onItemSelected, and the picks are held
 * in fields until their buttons are pressed. Event data builds up across several add presses in
 * eventData and is sent, then cleared, with the next pushed event. A token ID is kept in private
 * shared preferences and restored into its field on the next onCreateView, which relies on
 * onCreate having opened those preferences first.
 */
package im.crisp.client.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.data.Company;
import im.crisp.client.data.Employment;
import im.crisp.client.data.Geolocation;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.data.SessionEvent.Color;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DebugDialog extends DialogFragment implements AdapterView.OnItemSelectedListener {
    private static final String PREFS_NAME = "im.crisp.client.DEBUG_PREFERENCES";
    /**
     * Key under which setTokenId saves a generated token and from which resetToken removes it.
     */
    private static final String PREFS_TOKEN_ID_KEY = "im.crisp.client.DEBUG_PREFERENCES.TOKEN_ID";
    
    /**
     * Shared by every instance and opened lazily in onCreate from the SDK's context. onCreateView,
     * setTokenId and resetToken read it, so they depend on onCreate having run.
     */
    private static SharedPreferences preferences;

    /**
     * Position i here must match item i of the crisp_debug_event_colors array resource, because
     * onItemSelected indexes this list with the spinner position. The resource may not hold more
     * than these ten items.
     */
    private static final List<Color> COLORS = Arrays.asList(
            Color.BLACK,
            Color.BLUE,
            Color.BROWN,
            Color.GREEN,
            Color.GREY,
            Color.ORANGE,
            Color.PINK,
            Color.PURPLE,
            Color.RED,
            Color.YELLOW
    );

    /**
     * Built in a static block because the URL constructor declares MalformedURLException. If it
     * were thrown, the stack trace is printed and the field stays null.
     */
    private static Company SAMPLE_COMPANY;
    static {
        try {
            SAMPLE_COMPANY = new Company(
                    "Example Company",
                    new URL("https://company.example/en/"),
                    "Give your customer experience a human touch",
                    new Employment(
                            "CTO",
                            "Software Engineer"
                    ),
                    new Geolocation(
                            "Nantes",
                            "FR"
                    )
            );
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
    
    private static Company GOOGLE_COMPANY;
    static {
        try {
            GOOGLE_COMPANY = new Company(
                    "Google",
                    new URL("https://www.google.com/"),
                    "I'm Feeling Lucky",
                    new Employment(
                            "CEO",
                            "Earth owner"
                    ),
                    new Geolocation(
                            "Palo Alto",
                            "US"
                    )
            );
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order must match the crisp_debug_companies array resource: spinner position 0 picks
     * SAMPLE_COMPANY and position 1 picks GOOGLE_COMPANY. Static initializers run in textual
     * order, so both blocks above have assigned their fields before this list is built.
     */
    private static final List<Company> COMPANIES = Arrays.asList(
            SAMPLE_COMPANY,
            GOOGLE_COMPANY
    );

    private AppCompatEditText websiteInput;
    private AppCompatEditText tokenIdInput;
    private AppCompatEditText sessionKeyInput;
    private AppCompatEditText sessionValueInput;
    private AppCompatEditText eventNameInput;
    private AppCompatEditText eventKeyInput;
    private AppCompatEditText eventValueInput;
    private AppCompatEditText segmentInput;
    private AppCompatEditText avatarInput;
    private AppCompatEditText mailInput;
    private AppCompatEditText nicknameInput;
    private AppCompatEditText phoneInput;

    private AppCompatSpinner companySpinner;
    private AppCompatSpinner colorSpinner;
    /**
     * Both stay null until onItemSelected fires for the matching spinner. pushEvent and setCompany
     * check for that null.
     */
    private Color selectedColor;
    private Company selectedCompany;
    
    /** Accumulates append and set event data and pushed with event name (and color). */
    private HashMap<String, Object> eventData;

    /**
     * Stores one key/value pair from the event inputs into eventData. The value is tried as an
     * int, then as a case-insensitive true or false, and otherwise kept as text. For example, "42"
     * is stored as Integer 42, "False" as Boolean false and "4.2" as the string "4.2". A repeated
     * key replaces the earlier value. Without a context nothing happens.
     */
    private void addEventData() {
        final Context context = getContext();
        if (context != null) {
            // Retrieve key and value for the event data
            final String key;
            Editable keyEditable = eventKeyInput.getText();
            // An empty field counts as missing, the same as a null Editable.
            if (keyEditable != null && keyEditable.length() > 0) {
                key = keyEditable.toString();
            } else {
                key = null;
            }
            final String value;
            Editable valueEditable = eventValueInput.getText();
            if (valueEditable != null && valueEditable.length() > 0) {
                value = valueEditable.toString();
            } else {
                value = null;
            }
            // Append event data
            if (key != null && value != null) {
                // Create the data hash map if need to
                if (eventData == null) {
                    // Created on first use and set back to null by pushEvent, so the pairs belong
                    // only to the next pushed event.
                    eventData = new HashMap<>(1);
                }
                // Convert value to avoid storing it as a string
                try {
                    // parseInt also rejects numbers outside the int range, so "3000000000" falls
                    // through to the text branch and is stored as a string.
                    final int intValue = Integer.parseInt(value);
                    eventData.put(key, intValue);
                } catch (NumberFormatException e) {
                    if ("true".equals(value.toLowerCase())) {
                        eventData.put(key, true);
                    } else if ("false".equals(value.toLowerCase())) {
                        eventData.put(key, false);
                    } else {
                        eventData.put(key, value);
                    }
                }
                // Notify the user
                Toast.makeText(context, "Event data set(" + key + ", " + value + ")", Toast.LENGTH_SHORT).show();
                // Clear the key and value pair input
                eventKeyInput.setText(null);
                eventValueInput.setText(null);
            } else {    // key and/or value are null(empty)
                // Neither input is cleared here, so the user can fill in the missing half.
                Toast.makeText(context, "Event data key and/or value empty", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the toast first, then resets through the application context rather than the
     * fragment's own context.
     */
    private void resetChatSession() {
        final Context context = getContext();
        if (context != null) {
            Toast.makeText(context, "Reset Chat Session", Toast.LENGTH_SHORT).show();
            Crisp.resetChatSession(context.getApplicationContext());
        }
    }
    
    /**
     * Clears the field, the saved preference and the SDK's token together, so a later set with an
     * empty field generates and saves a fresh UUID.
     */
    private void resetToken() {
        tokenIdInput.setText(null);
        // Clear the token from preferences
        preferences.edit().remove(PREFS_TOKEN_ID_KEY).apply();
        // Clear the token from SDK
        Crisp.setTokenID(null);
        // Notify the user
        Toast.makeText(getContext(), "Token reset", Toast.LENGTH_SHORT).show();
    }

    /**
     * Public no-argument constructor, which the fragment manager needs to recreate the dialog.
     */
    public DebugDialog() {
    }

    public static DebugDialog newInstance() {
        return new DebugDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply debug theme
        int debugStyle = getResources()
                .getIdentifier("CrispTheme.Dialog.Debug", "style", Crisp.getContext().getPackageName());
        // getIdentifier looks the style up by name in the host app's package and yields 0 when
        // none exists, in which case setStyle picks a theme for STYLE_NORMAL itself.
        setStyle(DialogFragment.STYLE_NORMAL, debugStyle);

        // Obtain debug preferences instance
        if (preferences == null) {
            // Only the first instance opens the preferences; later instances reuse the static
            // field.
            preferences = Crisp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceData) {
        // requestFeature has to run before content is added to the window, which is why it comes
        // before the layout is inflated and returned.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.crisp_fragment_dialog_debug, container, false);

        // Each spinner is filled from a string array resource whose positions map onto COMPANIES
        // or COLORS in onItemSelected.
        ArrayAdapter<CharSequence> companySpinnerAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.crisp_debug_companies, android.R.layout.simple_spinner_item);
        companySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        companySpinner = v.findViewById(R.id.spinner_company);
        companySpinner.setAdapter(companySpinnerAdapter);
        // Both spinners report to this same listener, and onItemSelected tells them apart by
        // reference.
        companySpinner.setOnItemSelectedListener(this);
        
        ArrayAdapter<CharSequence> colorsSpinnerAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.crisp_debug_event_colors, android.R.layout.simple_spinner_item);
        colorsSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        colorSpinner = v.findViewById(R.id.spinner_event_color);
        colorSpinner.setAdapter(colorsSpinnerAdapter);
        colorSpinner.setOnItemSelectedListener(this);
        
        websiteInput = v.findViewById(R.id.text_website);
        
        tokenIdInput = v.findViewById(R.id.text_token_id);
        // Set the last known token
        final String preferenceTokenId = preferences.getString(PREFS_TOKEN_ID_KEY, null);
        // Restores the token last saved by setTokenId. A missing key gives null, which leaves the
        // field empty.
        tokenIdInput.setText(preferenceTokenId);
        
        sessionKeyInput = v.findViewById(R.id.text_session_data_key);
        sessionValueInput = v.findViewById(R.id.text_session_data_value);
        
        eventNameInput = v.findViewById(R.id.text_event_name);
        eventKeyInput = v.findViewById(R.id.text_event_key);
        eventValueInput = v.findViewById(R.id.text_event_value);
        
        segmentInput = v.findViewById(R.id.text_segment);
        
        avatarInput = v.findViewById(R.id.text_avatar);
        
        mailInput = v.findViewById(R.id.text_mail);
        
        nicknameInput = v.findViewById(R.id.text_nickname);
        
        phoneInput = v.findViewById(R.id.text_phone);

        // Set listeners
        v.findViewById(R.id.button_website_set).setOnClickListener(this::onSetWebsiteClicked);
        v.findViewById(R.id.button_set_token_id).setOnClickListener(this::onSetTokenIdClicked);
        v.findViewById(R.id.button_reset_token_id).setOnClickListener(this::onResetTokenClicked);
        v.findViewById(R.id.button_set_session_data).setOnClickListener(this::onSetSessionDataClicked);
        v.findViewById(R.id.button_add_event_data).setOnClickListener(this::onAddEventDataClicked);
        v.findViewById(R.id.button_set_event).setOnClickListener(this::onSetEventClicked);
        v.findViewById(R.id.button_set_segment).setOnClickListener(this::onSetSegmentClicked);
        v.findViewById(R.id.button_reset_session).setOnClickListener(this::onResetSessionClicked);
        v.findViewById(R.id.button_avatar_set).setOnClickListener(this::onAvatarSetClicked);
        v.findViewById(R.id.button_set_company).setOnClickListener(this::onSetCompanyClicked);
        v.findViewById(R.id.button_nickname_set).setOnClickListener(this::onNicknameSetClicked);
        v.findViewById(R.id.button_mail_set).setOnClickListener(this::onMailSetClicked);
        v.findViewById(R.id.button_phone_set).setOnClickListener(this::onPhoneSetClicked);
        
        return v;
    }

    /**
     * The error is shown only when getText returns null. Otherwise the field text is passed to
     * Crisp.configure together with the application context.
     */
    private void setWebsite() {
        final Context context = getContext();
        if (context != null) {
            final Editable websiteEditable = websiteInput.getText();
            final String website;
            if (websiteEditable != null) {
                website = websiteEditable.toString();
            } else {
                website = null;
            }
            if (website == null) {
                websiteInput.setError(getString(R.string.crisp_debug_website_error));
            } else {
                Crisp.configure(context.getApplicationContext(), website);
                websiteInput.setError(null);
                // Notify the user
                Toast.makeText(context, "Website set", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * An empty field gets a random UUID, which is shown in the field and saved to preferences for
     * later sessions. A typed token goes to the SDK but is not saved. In both cases
     * Crisp.setTokenID then receives the chosen value.
     */
    private void setTokenId() {
        final Context context = getContext();
        final String tokenId;
        final Editable tokenIdEditable = tokenIdInput.getText();
        if (tokenIdEditable != null && tokenIdEditable.length() > 0) {
            tokenId = tokenIdEditable.toString();
        } else {
            tokenId = null;
        }
        // if tokenId is null
        final String finalTokenId;
        if (tokenId == null) {
            // Generate a random UUID
            finalTokenId = UUID.randomUUID().toString();
            // Set for UI
            tokenIdInput.setText(finalTokenId);
            // Set to permit reuse for later sessions
            preferences
                    .edit()
                    .putString(PREFS_TOKEN_ID_KEY, finalTokenId)
                    .apply();
        } else {
            finalTokenId = tokenId;
        }
        // Set token ID
        Crisp.setTokenID(finalTokenId);
        // Notify the user
        Toast.makeText(context, "Token set", Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Parses the value the same way as addEventData and picks the SDK setter by the parsed type:
     * "7" goes to setSessionInt, "TRUE" to setSessionBool with true, and "blue" to
     * setSessionString. Both fields must be non-empty.
     */
    private void setSessionData() {
        final Context context = getContext();
        if (context != null) {
            // Retrieve key and value for the session data
            final String key;
            Editable keyEditable = sessionKeyInput.getText();
            if (keyEditable != null && keyEditable.length() > 0) {
                key = keyEditable.toString();
            } else {
                key = null;
            }
            final String value;
            Editable valueEditable = sessionValueInput.getText();
            if (valueEditable != null && valueEditable.length() > 0) {
                value = valueEditable.toString();
            } else {
                value = null;
            }
            // Set session data
            if (key != null && value != null) {
                try {
                    final int intValue = Integer.parseInt(value);
                    Crisp.setSessionInt(key, intValue);
                } catch (NumberFormatException e) {
                    if ("true".equals(value.toLowerCase())) {
                        Crisp.setSessionBool(key, true);
                    } else if ("false".equals(value.toLowerCase())) {
                        Crisp.setSessionBool(key, false);
                    } else {
                        Crisp.setSessionString(key, value);
                    }
                }
                // Notify the user
                Toast.makeText(context, "Session data set", Toast.LENGTH_SHORT).show();
                // Clear the key and value inputs
                sessionKeyInput.setText(null);
                // The inputs are cleared only after a successful set, so a rejected pair stays
                // visible for editing.
                sessionValueInput.setText(null);
            } else {    // key and/or value are null(empty)
                Toast.makeText(context, "Empty session data key and/or value", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * Needs a non-empty name and a color already picked in the spinner. Each eventData entry is
     * copied into the SessionEvent with the setter that matches its stored type. addEventData
     * stores only Integer, Boolean or String values, so the final cast to String holds.
     */
    private void pushEvent() {
        final Context context = getContext();
        if (context != null) {
            // Set data fields
            final String name;
            Editable editable = eventNameInput.getText();
            if (editable != null && editable.length() > 0) {
                name = editable.toString();
            } else {
                name = null;
            }
            // On this path eventData is left untouched, so the pairs added so far survive until a
            // valid push.
            if (name == null || selectedColor == null) {
                Toast.makeText(context, "Empty event name and/or color", Toast.LENGTH_SHORT).show();
            } else {
                final SessionEvent event = new SessionEvent(name, selectedColor);
                if (eventData != null) {
                    for (Map.Entry<String, Object> entry : eventData.entrySet()) {
                        final Object value = entry.getValue();
                        if (value instanceof Integer) {
                            event.setInt(entry.getKey(), (int)value);
                        } else if (value instanceof Boolean) {
                            event.setBool(entry.getKey(), (boolean)value);
                        } else {
                            event.setString(entry.getKey(), (String)value);
                        }
                    }
                }
                // Push the constructed event
                Crisp.pushSessionEvent(event);
                // Notify the user
                Toast.makeText(context, "Event set", Toast.LENGTH_SHORT).show();
                // Clear name input
                eventNameInput.setText(null);
                // Clear event data
                eventData = null;
            }
        }
    }
    
    /**
     * As in setWebsite, the segment error appears only when getText returns null. Otherwise the
     * text goes to Crisp.setSessionSegment.
     */
    private void setSegment() {
        final Context context = getContext();
        if (context != null) {
            final Editable segmentEditable = segmentInput.getText();
            final String segment;
            if (segmentEditable != null) {
                segment = segmentEditable.toString();
            } else {
                segment = null;
            }
            if (segment == null) {
                segmentInput.setError(getString(R.string.crisp_debug_segment_error));
            } else {
                Crisp.setSessionSegment(segment);
                segmentInput.setError(null);
                // Notify the user
                Toast.makeText(context, "Segment set", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * A null Editable, or a false return from Crisp.setUserAvatar, puts the avatar error on the
     * field. Otherwise the error is cleared and a toast is shown.
     */
    private void setAvatar() {
        final Context context = getContext();
        if (context != null) {
            final Editable avatarEditable = avatarInput.getText();
            final String avatar;
            if (avatarEditable != null) {
                avatar = avatarEditable.toString();
            } else {
                avatar = null;
            }
            if (avatarEditable == null || Crisp.setUserAvatar(avatar) == false) {
                avatarInput.setError(getString(R.string.crisp_debug_avatar_error));
            } else {
                Crisp.setUserAvatar(avatar);
                avatarInput.setError(null);
                // Notify the user
                Toast.makeText(context, "Avatar set", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * Returns true only when a company was passed to Crisp.setUserCompany. It returns false when
     * there is no context, and false with a toast when no company has been picked.
     */
    private boolean setCompany() {
        final Context context = getContext();
        if (context == null) {
            return false;
        }
        // Company setting
        if (selectedCompany != null) {
            Crisp.setUserCompany(selectedCompany);
        } else {
            Toast.makeText(context, "No company selected, cancel", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        return true;
    }
    
    /**
     * Passes the field text to Crisp.setUserNickname. Only a null Editable shows the nickname
     * error, since nothing here checks the SDK's answer.
     */
    private void setNickname() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final Editable nicknameEditable = nicknameInput.getText();
        final String nickname;
        if (nicknameEditable != null) {
            nickname = nicknameEditable.toString();
        } else {
            nickname = null;
        }
        if (nicknameEditable == null) {
            nicknameInput.setError(getString(R.string.crisp_debug_nickname_error));
        } else {
            Crisp.setUserNickname(nickname);
            nicknameInput.setError(null);
            // Notify the user
            Toast.makeText(context, "Nickname set", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Success is judged by the boolean from Crisp.setUserEmail. False shows the mail error; true
     * clears it and shows a toast.
     */
    private void setMail() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final Editable mailEditable = mailInput.getText();
        final String mail;
        if (mailEditable != null) {
            mail = mailEditable.toString();
        } else {
            mail = null;
        }
        if (mailEditable == null || Crisp.setUserEmail(mail) == false) {
            mailInput.setError(getString(R.string.crisp_debug_mail_error));
        } else {
            mailInput.setError(null);
            // Notify the user
            Toast.makeText(context, "Mail set", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Same pattern as setMail, with the boolean from Crisp.setUserPhone deciding between the phone
     * error and the toast.
     */
    private void setPhone() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final Editable phoneEditable = phoneInput.getText();
        final String phone;
        if (phoneEditable != null) {
            phone = phoneEditable.toString();
        } else {
            phone = null;
        }
        if (phoneEditable == null || Crisp.setUserPhone(phone) == false) {
            phoneInput.setError(getString(R.string.crisp_debug_phone_error));
        } else {
            phoneInput.setError(null);
            // Notify the user
            Toast.makeText(context, "Phone set", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Each click handler takes the View only to fit the OnClickListener method reference used in
     * onCreateView, and forwards to its action method.
     */
    private void onSetWebsiteClicked(View view) {
        setWebsite();
    }
    
    private void onSetTokenIdClicked(View view) {
        setTokenId();
    }
    
    private void onResetTokenClicked(View view) {
        resetToken();
    }
    
    private void onSetSessionDataClicked(View view) {
        setSessionData();
    }
    
    private void onAddEventDataClicked(View view) {
        addEventData();
    }
    
    private void onSetEventClicked(View view) {
        pushEvent();
    }
    
    private void onSetSegmentClicked(View view) {
        setSegment();
    }
    
    private void onResetSessionClicked(View view) {
        resetChatSession();
    }
    
    private void onAvatarSetClicked(View view) {
        setAvatar();
    }
    
    private void onSetCompanyClicked(View view) {
        setCompany();
    }
    
    private void onNicknameSetClicked(View view) {
        setNickname();
    }
    
    private void onMailSetClicked(View view) {
        setMail();
    }
    
    private void onPhoneSetClicked(View view) {
        setPhone();
    }
    
    /**
     * Called with the new position i for either spinner. The spinner is identified by reference,
     * and i indexes the matching list. For example, position 1 on the company spinner selects
     * GOOGLE_COMPANY, and position 8 on the color spinner selects Color.RED.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView.equals(companySpinner)) {
            selectedCompany = COMPANIES.get(i);
        }
        if (adapterView.equals(colorSpinner)) {
            selectedColor = COLORS.get(i);
        }
    }

    /**
     * Keeps whatever selection was stored before.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
