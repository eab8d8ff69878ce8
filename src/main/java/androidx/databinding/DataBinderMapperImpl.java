/*
 * Picks the generated binding class for an inflated layout: getDataBinder switches on the layout
 * resource id and builds the matching binding over the given view and component. An id this switch
 * does not list yields null, so callers must handle layouts outside the map.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.ChooseLevelBindingImpl;
import app.databinding.FailBindingImpl;
import app.databinding.FindDiffGameBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.IdiomPopBindingImpl;
import app.databinding.IdiomSolitaireBindingImpl;
import app.databinding.PassBindingImpl;
import app.databinding.SettingBindingImpl;
import app.databinding.StopBindingImpl;

import yhbt.uuoo.zcrw.R;

/**
 * The app's layout-to-binding map, as a data-binding build generates it.
 */
public class DataBinderMapperImpl {

    /**
     * Each matching case builds a new binding object on every call and nothing is cached, so two
     * calls for the same view give two separate bindings.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_home:
                return new HomeBindingImpl(component, view);
            case R.layout.activity_setting:
                return new SettingBindingImpl(component, view);
            case R.layout.activity_choose_level:
                return new ChooseLevelBindingImpl(component, view);
            case R.layout.activity_game:
                return new FindDiffGameBindingImpl(component, view);
            case R.layout.activity_idiom_pop:
                return new IdiomPopBindingImpl(component, view);
            case R.layout.activity_idiom_solitaire:
                return new IdiomSolitaireBindingImpl(component, view);
            case R.layout.dialog_fail:
                return new FailBindingImpl(component, view);
            case R.layout.dialog_pass:
                return new PassBindingImpl(component, view);
            case R.layout.dialog_stop:
                return new StopBindingImpl(component, view);
            // Returning null rather than throwing leaves the caller to decide what an unbound
            // layout means.
            default:
                return null;
        }
    }
}
