package filter;

import androidx.databinding.ObservableBoolean;

/**
 * One row of the effect list: the effect (its value 1 to 7, see a2_2) and whether it is on.
 */
public final class FilterViewModelState {
    public final int title;
    public final ObservableBoolean selected;
    public FilterCallback callback;

    public FilterViewModelState(int effect, boolean enabled) {
        // title holds the effect's number, not text.
        this.title = effect;
        // enabled is only the starting state of the observable.
        this.selected = new ObservableBoolean(enabled);
    }
}
