/*
 * Empty abstract supertype of RolloutVariant, with no state or behavior.
 */
package app.crash.report;

public abstract class RolloutBase {
}
