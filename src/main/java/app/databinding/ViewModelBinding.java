/*
 * Abstract binding for two text views that show an EditorViewModel. Subclasses supply the model
 * through setViewModel, and the base constructor reserves two observable slots for them to watch.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.editor.panel.EditorViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {

    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public EditorViewModel viewModel;

    public ViewModelBinding(Object object, View view, AppCompatTextView subtitle, AppCompatTextView title) {
        super(object, view, 2);
        this.subtitleView = subtitle;
        this.titleView = title;
    }

    public abstract void setViewModel(EditorViewModel viewModel);
}
