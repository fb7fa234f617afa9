package app.core.main.manager.pay;

/**
 * EventBus event: the user left the payment SDK without paying.
 */
public class PayCancelEvent {
}
