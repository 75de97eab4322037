/*
 * Joins HostContract and Component into one interface, adding no members.
 */
package ui.host;

import core.Component;

public interface CompositeHost extends HostContract, Component {
}
