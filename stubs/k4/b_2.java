/* Stand-in for Google Mobile Ads' InitializationStatus (named k4.b_2 in the app). */
package k4;

public final class b_2 {
}
