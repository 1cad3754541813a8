/*
 * Registers twelve data-binding layouts, each under its layout id with its name and a constructor
 * for its binding class, and answers the lookups from those two tables. getDataBinder turns a
 * layout id and an inflated root into a binding once the root's tag matches the name. getLayoutId
 * goes the other way, from a tag back to a layout id, by scanning the names. The views-array
 * lookup and the BR conversion only answer the cases these layouts have.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.misaren.base.databinding.DialogCommonBindingImpl;
import com.misaren.base.databinding.ItemToolbarBindingImpl;
import com.misaren.base.databinding.ItemWebBindingImpl;
import com.misaren.base.databinding.PageViewBindingImpl;
import com.misaren.weather.R;
import com.misaren.weather.databinding.ActivityCollectionBindingImpl;
import com.misaren.weather.databinding.ActivityHomePageBindingImpl;
import com.misaren.weather.databinding.ActivityMainBindingImpl;
import com.misaren.weather.databinding.ActivityPoemDetailBindingImpl;
import com.misaren.weather.databinding.ActivitySetPwdBindingImpl;
import com.misaren.weather.databinding.DialogTakePhotoBindingImpl;
import com.misaren.weather.databinding.FragmentPoetryBindingImpl;
import com.misaren.weather.databinding.ItemForecastBindingImpl;

import java.util.function.BiFunction;

/**
 * The mapper that the data-binding compiler would write (there is none here): DataBindingUtil asks
 * it for the binding of each data-binding layout, one whose root carries the tag layout/NAME_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout id to layout name, from which the expected root tag is built; an id with no entry is
     * one this mapper doesn't know.
     */
    private final SparseArray<String> names = new SparseArray<>();
    /**
     * Layout id to binding constructor; add fills it together with names, so both hold the same
     * keys.
     */
    private final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> binders =
            new SparseArray<>();

    /**
     * Each id is added once; a second add with the same id would replace both of its entries.
     */
    public DataBinderMapperImpl() {
        add(R.layout.dialog_common, "dialog_common", DialogCommonBindingImpl::new);
        add(R.layout.item_toolbar, "item_toolbar", ItemToolbarBindingImpl::new);
        add(R.layout.item_web, "item_web", ItemWebBindingImpl::new);
        add(R.layout.page_view, "page_view", PageViewBindingImpl::new);
        add(R.layout.activity_collection, "activity_collection", ActivityCollectionBindingImpl::new);
        add(R.layout.activity_home_page, "activity_home_page", ActivityHomePageBindingImpl::new);
        add(R.layout.activity_main, "activity_main", ActivityMainBindingImpl::new);
        add(R.layout.activity_poem_detail, "activity_poem_detail", ActivityPoemDetailBindingImpl::new);
        add(R.layout.activity_set_pwd, "activity_set_pwd", ActivitySetPwdBindingImpl::new);
        add(R.layout.dialog_take_photo, "dialog_take_photo", DialogTakePhotoBindingImpl::new);
        add(R.layout.fragment_poetry, "fragment_poetry", FragmentPoetryBindingImpl::new);
        add(R.layout.item_forecast, "item_forecast", ItemForecastBindingImpl::new);
    }

    /**
     * Writes both tables under the same key so that a hit in names always has a constructor in
     * binders.
     */
    private void add(int layoutId, String name,
            BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
        names.put(layoutId, name);
        binders.put(layoutId, binder);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = names.get(layoutId);
        // An id that was never added gives null, not an exception.
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        // The root must carry the tag built from the name: dialog_common expects
        // "layout/dialog_common_0". A view with no tag (null) fails the check as well and throws.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // The constructor gets the component and the tagged root; binders has an entry here
        // because names did.
        return binders.get(layoutId).apply(component, view);
    }

    /** No layout here has merge as its root. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Builds the same tag form that getDataBinder checks: "layout/item_web_0" matches the name
        // item_web and returns R.layout.item_web.
        for (int i = 0; i < names.size(); i++) {
            if (("layout/" + names.valueAt(i) + "_0").equals(tag)) {
                return names.keyAt(i);
            }
        }
        // 0 when no registered name gives that tag, a null tag included.
        return 0;
    }

    /** The layouts declare no variables, so the only BR id is _all (0). */
    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
