/*
 * Holds an event as a code plus either a message or a data object; each constructor fills only one
 * of them and leaves the other null.
 */
package app.base;

/**
 * 事件Event
 */
public class Event {

    public int code;
    public String message;
    public Object data;

    public Event(int code) {
        this.code = code;
        this.message = null;
    }

    public Event(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * For new Event(1, "x") Java picks the String constructor, so a String passed as data ends up
     * in message and data stays null.
     */
    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

}
