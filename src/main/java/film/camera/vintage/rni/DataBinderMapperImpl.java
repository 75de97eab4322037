/*
 * Maps Android layout resource IDs to generated data-binding classes. A static table gives each of
 * fourteen layouts a code from 1 to 14. getDataBinder looks up the code, requires the root view's
 * tag to be the matching "layout/<layout name>_0" string, and builds the corresponding binding
 * object. Layouts absent from the table yield null, and collectDependencies adds the base-adapter
 * mapper from the data binding library.
 */
package film.camera.vintage.rni;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityCameraBindingImpl;
import app.databinding.EditorPanelBinding;
import app.databinding.FilterItemBindingImpl;
import app.databinding.FilterLabelBindingImpl;
import app.databinding.FilterPanelBinding;
import app.databinding.FilterToggleBindingImpl;
import app.databinding.MediaListBinding;
import app.databinding.PagerBinding;
import app.databinding.PercentBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.SplashBinding;
import app.databinding.TitleBinding;
import app.databinding.VideoBinding;
import app.databinding.VideoItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 14 matches the entries added below. Codes run from 1 to 14, and SparseIntArray.get
   * returns 0 for an absent key, so 0 means the layout has no binding here.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(14);

  static {
    // The IDs come from this package's R class; the assigned code has meaning only inside the
    // switch in getDataBinder.
    layoutIdToCode.put(R.layout.activity_camera, 1);
    layoutIdToCode.put(R.layout.activity_editor, 2);
    layoutIdToCode.put(R.layout.activity_gallery, 3);
    layoutIdToCode.put(R.layout.activity_home, 4);
    layoutIdToCode.put(R.layout.fragment_more, 5);
    layoutIdToCode.put(R.layout.fragment_page_preview, 6);
    layoutIdToCode.put(R.layout.fragment_preview, 7);
    layoutIdToCode.put(R.layout.item_additional_params, 8);
    layoutIdToCode.put(R.layout.item_filter, 9);
    layoutIdToCode.put(R.layout.item_media, 10);
    layoutIdToCode.put(R.layout.item_product, 11);
    layoutIdToCode.put(R.layout.layout_exporting, 12);
    layoutIdToCode.put(R.layout.layout_manual_filter, 13);
    layoutIdToCode.put(R.layout.layout_picker, 14);
  }

  /**
   * Returns a fresh one-element list on each call, holding the mapper from the data binding
   * base-adapters library.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // Example: R.layout.item_filter maps to 9, so the switch below takes case 9; an unmapped
    // layout ID gives 0 and falls through to null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout must carry a tag; an untagged view fails here with a RuntimeException
      // instead of reaching the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<layout name>_0" for its layout and throws
      // IllegalArgumentException naming the received tag otherwise. Example: code 9 with the tag
      // "layout/item_filter_0" yields FilterItemBindingImpl.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_editor_0".equals(tag)) {
            return new EditorPanelBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_gallery_0".equals(tag)) {
            return new MediaListBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_home_0".equals(tag)) {
            return new SplashBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_more_0".equals(tag)) {
            return new SettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_page_preview_0".equals(tag)) {
            return new VideoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_preview is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_preview_0".equals(tag)) {
            return new PagerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_additional_params_0".equals(tag)) {
            return new FilterToggleBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_additional_params is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/item_filter_0".equals(tag)) {
            return new FilterItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/item_media_0".equals(tag)) {
            return new VideoItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/item_product_0".equals(tag)) {
            return new FilterLabelBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/layout_exporting_0".equals(tag)) {
            return new PercentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_exporting is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/layout_manual_filter_0".equals(tag)) {
            return new FilterPanelBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_manual_filter is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/layout_picker_0".equals(tag)) {
            return new TitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from the table, since every code from 1 to 14 either
    // returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // An empty array returns null before the table lookup, so views[0] below is never read out of
    // range.
    if(views.length == 0) {
      return null;
    }
    // For a mapped layout the first view must be tagged, but the method returns null in every case
    // that does not throw.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
