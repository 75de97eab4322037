package f8;

/**
 * The app's billing service, made once by the injector for the settings screen.
 */
public final class BillingService {
}
