package app.core.main.manager.pay;

/**
 * EventBus event: the payment SDK answered paid.
 */
public class PaySuccessEvent {
}
