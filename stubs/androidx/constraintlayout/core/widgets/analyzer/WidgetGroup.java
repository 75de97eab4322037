/* Stands in for androidx.constraintlayout.core.widgets.analyzer.WidgetGroup: the widgets found to
 * depend on each other along one orientation. */
package androidx.constraintlayout.core.widgets.analyzer;

import java.util.LinkedHashSet;

public final class WidgetGroup {
    public final LinkedHashSet widgets = new LinkedHashSet();
}
