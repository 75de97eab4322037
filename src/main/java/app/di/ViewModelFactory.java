/*
 * Looks up the requested view model class in the map it was built with, and asks that class's
 * provider for a new instance.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Makes each screen's view model from the provider bound to its class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<?>, Provider<?>> creators;

    public ViewModelFactory(Map<Class<?>, Provider<?>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only exact class keys match, so a subclass or an unmapped class throws here rather than
        // yielding null.
        Provider<?> creator = creators.get(modelClass);
        if (creator == null) throw new IllegalArgumentException("Unknown model class " + modelClass);
        return (T) creator.get();
    }
}
