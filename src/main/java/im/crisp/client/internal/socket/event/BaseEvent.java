/*
 * Declares an empty abstract event type that takes all of its JSON conversion from JsonModel.
 */
package im.crisp.client.internal.socket.event;

public abstract class BaseEvent extends JsonModel {
}
