/* Stand-in for androidx.databinding.DataBindingUtil: inflates or takes a layout and asks the
 * app's generated mapper for its binding. */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                       boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) return (T) b(parent, startChildren, layoutId);
        return bind(view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        // This always passes a null component, whereas the library passes the default one set
        // through setDefaultComponent, which this stub lacks.
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) b(content, 0, layoutId);
    }

    /** The library's bindToAddedViews: binds the views that were added to parent from startChildren on. */
    public static ViewDataBinding b(ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int added = endChildren - startChildren;
        if (added == 1) return bind(parent.getChildAt(endChildren - 1), layoutId);
        View[] children = new View[added];
        for (int i = 0; i < added; i++) children[i] = parent.getChildAt(i + startChildren);
        return sMapper.getDataBinder(null, children, layoutId);
    }
}
