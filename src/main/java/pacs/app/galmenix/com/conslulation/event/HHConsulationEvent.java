package pacs.app.galmenix.com.conslulation.event;

/**
 * Posted on EventBus; an event without an order id concerns whichever consultation is open.
 */
public class HHConsulationEvent {
    public HHCEventType mType;
    public String mOrderId;

    public HHConsulationEvent(HHCEventType type) {
        // Leaves mOrderId null, so the event concerns whichever consultation is open.
        this(type, null);
    }

    public HHConsulationEvent(HHCEventType type, String orderId) {
        mType = type;
        mOrderId = orderId;
    }
}
