/*
 * Maps layout resources to their Binding classes in both directions: getDataBinder turns a layout
 * id into a bound Binding, getLayoutId turns a root-view tag into that layout id, and
 * convertBrIdToString turns a BR variable id into its name. The four layouts in the two switches
 * must stay in step, and sKeys must keep the same order as the BR ids.
 */
package android.databinding;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.databinding.RunSettingABinding;
import com.soltabex.iranshao.databinding.SettingEditTextBinding;
import com.soltabex.iranshao.databinding.SettingSelectTextBinding;
import com.soltabex.iranshao.databinding.SignupinfoEditABinding;

/**
 * Written by hand in the form the data-binding compiler generates: DataBindingUtil asks it which
 * Binding class belongs to an inflated layout.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Binds the already inflated view to the Binding of layoutId; a layout that is not listed
     * falls through and yields null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            case R.layout.run_setting_a:
                return RunSettingABinding.bind(view, bindingComponent);
            case R.layout.setting_edit_text:
                return SettingEditTextBinding.bind(view, bindingComponent);
            case R.layout.setting_select_text:
                return SettingSelectTextBinding.bind(view, bindingComponent);
            case R.layout.signupinfo_edit_a:
                return SignupinfoEditABinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No layout of the app has a merge root, so none binds several root views.
        return null;
    }

    int getLayoutId(String tag) {
        // A view without a tag maps to 0, which is not a valid resource id, and the check keeps
        // null out of the switch on a String, which would throw.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/run_setting_a_0":
                return R.layout.run_setting_a;
            case "layout/setting_edit_text_0":
                return R.layout.setting_edit_text;
            case "layout/setting_select_text_0":
                return R.layout.setting_select_text;
            case "layout/signupinfo_edit_a_0":
                return R.layout.signupinfo_edit_a;
        }
        // Any other tag also gives 0, for example "layout/run_setting_a_1".
        return 0;
    }

    String convertBrIdToString(int id) {
        // Rejects ids outside 0..20 because the array holds 21 names: 11 gives "name", while 21 or
        // -1 gives null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
                "_all", "address", "birthday", "bloodType", "cardNumber", "city", "country", "email",
                "gender", "isDefaultUser", "item", "name", "passportFirstName", "passportLastName",
                "passportNumber", "phone", "runSetting", "shirtMode", "sosName", "sosPhone", "wechat"};
    }
}
