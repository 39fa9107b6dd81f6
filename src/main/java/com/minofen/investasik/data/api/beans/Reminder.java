package com.minofen.investasik.data.api.beans;

import java.io.Serializable;

/**
 * A reminder, handed to ReminderActivity as an extra.
 */
public class Reminder implements Serializable {
}
