/*
 * Abstract base binding for the settings fragment layout. It holds a card, a container, five
 * switches and four text views as public finals, keeps protected slots for the fragment and a
 * checked-change listener, and declares setters for both. The static inflate methods build the
 * concrete binding for fragment_setting through the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.fragments.SettingsFragment;

import net.mobtown.team11.R;

public abstract class SettingsBinding2 extends ViewDataBinding {
    public final CardView cardView;
    public final LinearLayout container;
    public final Switch cricketSwitch;
    public final Switch footballSwitch;
    public final Switch kabaddiSwitch;
    public final Switch newsSwitch;
    public final Switch offersSwitch;
    public final TextView activatePlanText;
    public final TextView logoutText;
    public final TextView manageAdsText;
    public final TextView settingsAdminText;
    protected SettingsFragment settings;
    protected CompoundButton.OnCheckedChangeListener checkedListener;
    protected SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , LinearLayout container
        , Switch cricketSwitch
        , Switch footballSwitch
        , Switch kabaddiSwitch
        , Switch newsSwitch
        , Switch offersSwitch
        , TextView activatePlanText
        , TextView logoutText
        , TextView manageAdsText
        , TextView settingsAdminText
    ) {
        // Fields are filled in parameter order, so the eleven views must be passed exactly as
        // declared, with the five switches before the four text views.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.cricketSwitch = cricketSwitch;
        this.footballSwitch = footballSwitch;
        this.kabaddiSwitch = kabaddiSwitch;
        this.newsSwitch = newsSwitch;
        this.offersSwitch = offersSwitch;
        this.activatePlanText = activatePlanText;
        this.logoutText = logoutText;
        this.manageAdsText = manageAdsText;
        this.settingsAdminText = settingsAdminText;
    }
    public abstract void setSettings(SettingsFragment settings);
    public abstract void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener);
    /**
     * Uses the default binding component set for the app; the four-argument form takes an explicit
     * one.
     */
    public static SettingsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_setting and returns its binding, which is cast to this
        // base type.
        return (SettingsBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }
}
