/*
 * Shared base for screen view models. Rx subscriptions go into one CompositeDisposable that is
 * disposed when the view model is cleared. Loading and error states reach the screen as
 * single-delivery events. An error message is stored in a field before errorEvent fires, so its
 * observer reads the message from there.
 */
package app.core.viewmodel;

import androidx.lifecycle.ViewModel;

import film.camera.vintage.rni.R;

import io.reactivex.disposables.CompositeDisposable;

import j9.SchedulerProvider;

import java.net.UnknownHostException;

import s8.AppWorkHelper;

public abstract class BaseViewModel extends ViewModel {

    public SchedulerProvider schedulerProvider;
    public AppWorkHelper appWorkHelper;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final SingleLiveEvent loadingEvent = new SingleLiveEvent();
    public final SingleLiveEvent errorEvent = new SingleLiveEvent();
    public Object message;

    public final void setLoading(boolean visible) {
        loadingEvent.setValue(visible);
    }

    /**
     * The message is set before the event so observers can read it; the value 1 only marks that an
     * error happened.
     */
    public final void postErrorMessage(final Integer message) {
        this.message = message;
        errorEvent.setValue(1);
    }


    /**
     * A failed host lookup maps to the connection message; anything else, including null, maps to
     * the generic one.
     */
    public static Integer getErrorMessageRes(final Throwable t) {
        if (t instanceof UnknownHostException) return R.string.connection_error_message;
        else return R.string.generic_error_message;
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    public final SingleLiveEvent getErrorEvent() {
        return this.errorEvent;
    }

    public final AppWorkHelper getAppWorkHelper() {
        return this.appWorkHelper;
    }

    public final SchedulerProvider getSchedulerProvider() {
        return this.schedulerProvider;
    }
}
