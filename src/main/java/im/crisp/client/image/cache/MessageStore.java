/*
 * Holds the chat's settings, joined session, message list and typing flag behind one lock, and
 * mirrors the first three to files. Every save updates the in-memory value first and then rewrites
 * the whole file. Reads come from memory; the disk is read only when a store is created. The store
 * is a singleton tied to Crisp's current context object, and clear and clearSession wipe memory
 * and files together.
 */
package im.crisp.client.image.cache;

import android.content.Context;
import android.util.Log;

import im.crisp.client.Crisp;
import im.crisp.client.internal.socket.event.incoming.SessionJoinedEvent;
import im.crisp.client.internal.socket.event.incoming.SettingsEvent;
import im.crisp.client.model.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the website settings, the joined session and the session's messages, in memory and on
 * disk (Java serialization, one file each under <filesDir>/im.crisp.client/store), so that a
 * restarted app joins its session again.
 */
public final class MessageStore {
    private static final String TAG = "CrispStore";
    private static final String SETTINGS_FILE = "settings";
    private static final String SESSION_FILE = "session";
    private static final String MESSAGES_FILE = "messages";

    /**
     * The single store and the context object it was built for. A different context object yields
     * a fresh store read from disk.
     */
    private static MessageStore instance;
    private static Context instanceContext;

    private final File dir;
    private SettingsEvent settings;
    private SessionJoinedEvent session;
    private ArrayList<Message> messages;
    private boolean typing;

    /**
     * @return the store of Crisp's context (read again when configured with another one), or
     * null while Crisp has no context.
     */
    public static synchronized MessageStore getInstance() {
        Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }
        if (instance == null || context != instanceContext) {
            // A new store reads all three files again, so values saved through the previous store
            // are kept.
            instance = new MessageStore(new File(context.getFilesDir(), "im.crisp.client/store"));
            instanceContext = context;
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private MessageStore(File dir) {
        this.dir = dir;
        // Creates the folder on first use and leaves an existing one as it is.
        dir.mkdirs();
        settings = (SettingsEvent) read(SETTINGS_FILE);
        session = (SessionJoinedEvent) read(SESSION_FILE);
        // A missing or unreadable file leaves its field null. Messages is replaced by an empty
        // list, so later code never sees null there.
        messages = (ArrayList<Message>) read(MESSAGES_FILE);
        if (messages == null) {
            messages = new ArrayList<>();
        }
    }

    public synchronized SettingsEvent getSettings() {
        return settings;
    }

    /**
     * getSettingsEvent, getSessionJoinedEvent and getSessionJoined are other names for the same
     * two getters.
     */
    public SettingsEvent getSettingsEvent() {
        return getSettings();
    }

    public synchronized SessionJoinedEvent getSession() {
        return session;
    }

    public SessionJoinedEvent getSessionJoinedEvent() {
        return getSession();
    }

    public SessionJoinedEvent getSessionJoined() {
        return getSession();
    }

    public synchronized boolean saveSettings(SettingsEvent settings) {
        // The memory value changes even when the write fails. A null argument deletes the file
        // instead of writing it.
        this.settings = settings;
        return write(SETTINGS_FILE, settings);
    }

    public synchronized boolean saveSession(SessionJoinedEvent session) {
        this.session = session;
        return write(SESSION_FILE, session);
    }

    /**
     * Forgets the session and its messages.
     */
    public synchronized boolean clearSession() {
        session = null;
        messages = new ArrayList<>();
        typing = false;
        // The non-short-circuit & makes both deletes run even when the first fails. The result is
        // true only when both files are gone; for example, if the session file is deleted but the
        // messages delete fails, it returns false.
        return delete(SESSION_FILE) & delete(MESSAGES_FILE);
    }

    /**
     * Forgets everything, settings included (another website).
     */
    public synchronized boolean clear() {
        settings = null;
        // Settings are dropped too, with the same rule that every delete runs.
        return clearSession() & delete(SETTINGS_FILE);
    }

    public synchronized List<Message> getMessages() {
        // The list is a copy, but its Message objects are the stored ones. Changing one changes
        // the store's in-memory copy, and the next save writes it.
        return new ArrayList<>(messages);
    }

    /**
     * Adds the message, or replaces the one with the same fingerprint.
     */
    public synchronized boolean saveMessage(Message message) {
        // Searches linearly by fingerprint. A match is replaced in place and keeps its position;
        // otherwise the message goes to the end. Either way the whole list is written again.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).matchesFingerprint(message.getFingerprint())) {
                messages.set(i, message);
                return write(MESSAGES_FILE, messages);
            }
        }
        messages.add(message);
        return write(MESSAGES_FILE, messages);
    }

    public synchronized boolean saveMessages(List<Message> list) {
        for (Message message : list) {
            // Only messages whose fingerprint is not stored yet are added; a stored one keeps its
            // current version. For example, stored [A] plus list [A', B] gives [A, B]. One write
            // follows the loop.
            if (findByFingerprint(message.getFingerprint()) == null) {
                messages.add(message);
            }
        }
        return write(MESSAGES_FILE, messages);
    }

    public synchronized Message findByFingerprint(long fingerprint) {
        for (Message message : messages) {
            if (message.matchesFingerprint(fingerprint)) {
                return message;
            }
        }
        return null;
    }

    public synchronized boolean isTyping() {
        // The typing flag lives in memory only and is never written to disk.
        return typing;
    }

    public synchronized void setTyping(boolean typing) {
        this.typing = typing;
    }

    private Object read(String name) {
        File file = new File(dir, name);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Java deserialization of whatever the file holds; the cast to the expected type
            // happens in the constructor.
            return in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            Log.e(TAG, "Cannot read " + name + ": " + e);
            // A file that fails to read is deleted, so the next start does not fail on it again.
            file.delete();
            return null;
        }
    }

    private boolean write(String name, Serializable value) {
        File file = new File(dir, name);
        if (value == null) {
            // Saving null deletes the file, so a later read gives null as well.
            return delete(name);
        }
        // The file is overwritten as a whole with the serialized value.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot write " + name + ": " + e);
            return false;
        }
    }

    private boolean delete(String name) {
        File file = new File(dir, name);
        // A file that does not exist counts as deleted.
        return !file.exists() || file.delete();
    }
}
