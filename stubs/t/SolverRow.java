/* Stands in for androidx.constraintlayout.core.widgets.analyzer.WidgetGroup: the widgets found to
 * depend on each other along one orientation. */
package t;

import java.util.LinkedHashSet;

public final class SolverRow {
    public final LinkedHashSet widgets = new LinkedHashSet();
}
