package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The per-app mapper that data binding 1.3.1's DataBindingUtil creates with {@code new}. A real
 * build generates it; here it hands every call on to the app's own DataBinderMapperImpl.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;
    private DataBinderMapper app;

    private DataBinderMapper app() {
        if (app == null) {
            app = new com.evvevex.mxx.DataBinderMapperImpl();
        }
        return app;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return app().getDataBinder(component, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return app().getDataBinder(component, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return app().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return app().convertBrIdToString(id);
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
