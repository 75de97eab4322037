package s8;

/**
 * The work helper every view model is given; no screen calls into it yet.
 */
public final class AppWorkHelper {
}
