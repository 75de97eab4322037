/* Stand-in for Google Mobile Ads' OnInitializationCompleteListener (named k4.c_2 in the app);
 * a(...) is onInitializationComplete. */
package k4;

public interface c_2 {
    void a(b_2 status);
}
