package filter;

import androidx.databinding.ObservableBoolean;

/**
 * One row of a filter list: the filter, whether it is the chosen one, and whether its decade is
 * locked (shown by the badge, which purchases clear).
 */
public final class FilterItem {
    public final FilterData filter;
    /**
     * selected and selectedState start equal. Setting one does not update the other.
     */
    public boolean selected;
    public final ObservableBoolean selectedState;
    public final ObservableBoolean badgeVisible;
    public FilterItemField callback;

    public FilterItem(FilterData filter, boolean selected, boolean locked) {
        this.filter = filter;
        this.selected = selected;
        this.selectedState = new ObservableBoolean(selected);
        // A locked decade starts with its badge visible.
        this.badgeVisible = new ObservableBoolean(locked);
    }
}
