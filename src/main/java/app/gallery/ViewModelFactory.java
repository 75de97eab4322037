/*
 * Builds one of four view models on each get call, as a Dagger Factory. The kind given at
 * construction picks ActivityViewModel for 0, PagePreviewViewModel for 1 and PreviewViewModel for
 * 2. Any other value, negatives included, gives HomeViewModel. Each call creates a new instance
 * and fills its appWorkHelper and schedulerProvider fields from the first two providers.
 */
package app.gallery;

import app.core.viewmodel.BaseViewModel;
import data.DataRepository;
import dagger.internal.Factory;
import j9.SchedulerProvider;
import app.home.HomeViewModel;
import javax.inject.Provider;
import app.pagepreview.PagePreviewViewModel;
import app.preview.PreviewViewModel;
import s8.AppWorkHelper;

public final class ViewModelFactory implements Factory {
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * The providers must yield an AppWorkHelper, a SchedulerProvider and a DataRepository in that
     * order; otherwise the casts in get throw ClassCastException.
     */
    public ViewModelFactory(final Provider provider, final Provider provider2, final Provider provider3, final int j) {
        this.kind = j;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    // kind selects which view model is built; all share the same dependencies
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                BaseViewModel baseViewModel = new ActivityViewModel();
                // The providers are queried on every call, so their own scoping decides whether
                // instances share these dependencies.
                baseViewModel.appWorkHelper = (AppWorkHelper) this.firstProvider.get();
                baseViewModel.schedulerProvider = (SchedulerProvider) this.secondProvider.get();
                DataRepository repository = (DataRepository) this.thirdProvider.get();
                return baseViewModel;

            case 1:
                BaseViewModel baseViewModel2 = new PagePreviewViewModel();
                baseViewModel2.appWorkHelper = (AppWorkHelper) this.firstProvider.get();
                baseViewModel2.schedulerProvider = (SchedulerProvider) this.secondProvider.get();
                DataRepository repository2 = (DataRepository) this.thirdProvider.get();
                return baseViewModel2;

            case 2:
                BaseViewModel baseViewModel3 = new PreviewViewModel();
                baseViewModel3.appWorkHelper = (AppWorkHelper) this.firstProvider.get();
                baseViewModel3.schedulerProvider = (SchedulerProvider) this.secondProvider.get();
                DataRepository repository3 = (DataRepository) this.thirdProvider.get();
                return baseViewModel3;

            default:
                BaseViewModel baseViewModel4 = new HomeViewModel();
                baseViewModel4.appWorkHelper = (AppWorkHelper) this.firstProvider.get();
                baseViewModel4.schedulerProvider = (SchedulerProvider) this.secondProvider.get();
                DataRepository repository4 = (DataRepository) this.thirdProvider.get();
                return baseViewModel4;
        }
    }
}
