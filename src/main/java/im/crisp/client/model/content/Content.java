package im.crisp.client.model.content;

import java.io.Serializable;

/**
 * Content is the blueprint interface for all types of message content.
 */
public interface Content extends Serializable { }
