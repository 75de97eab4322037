package j9;

/**
 * The scheduler provider every view model is given; no screen calls into it yet.
 */
public final class SchedulerProvider {
}
