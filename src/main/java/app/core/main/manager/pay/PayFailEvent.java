package app.core.main.manager.pay;

/**
 * EventBus event: the order could not be paid (the SDK answered failed, or could not be reached).
 */
public class PayFailEvent {
}
