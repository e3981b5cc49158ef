package lib.app.main.util;

/**
 * The one app event posted on MessageBus. Types: 1 splash done / privacy read, 2 stop the
 * notification loop, 3 start it.
 */
public class MessageEvent {

    public int eventType;
    public Object data;

    public MessageEvent(int eventType) {
        this.eventType = eventType;
    }

    public MessageEvent(int eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }
}
