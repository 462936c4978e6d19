/*
 * Keeps app settings in one private SharedPreferences file behind a synchronized lazy singleton
 * built from the App context. Typed getters return fixed defaults for missing keys: false, 0 or
 * "". Ad lists, settings and the user are stored as Gson JSON strings under fixed keys. Writes use
 * apply(), so they reach disk asynchronously, while later reads in the same process already see
 * the new value.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.models.HomeAd;
import com.zentania.dt11.app.models.ModelSettings;
import com.zentania.dt11.app.models.ModelUser;

import java.util.ArrayList;
import java.util.List;

public class PrefsManager {
    private SharedPreferences prefs;
    private static PrefsManager instance;

    private PrefsManager(Context context) {
        prefs = context.getSharedPreferences("App_Pref", Context.MODE_PRIVATE);
    }

    /**
     * Needs App.getInstance() to return a live context before the first call, since that context
     * opens the preferences file.
     */
    public synchronized static PrefsManager getInstance() {
        return instance != null ? instance : (instance = new PrefsManager(App.getInstance()));
    }

    public void clearAll() {
        // Removes every key, including stored user data, settings and home ads.
        prefs.edit().clear().apply();
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public List<HomeAd> getHomeAds() {
        List<HomeAd> list = new ArrayList<>();
        // Without the HOME_ADS key the result is an empty list rather than null.
        if (containsKey("HOME_ADS"))
            list = new Gson().fromJson(getString("HOME_ADS"), new TypeToken<List<HomeAd>>() {
            }.getType());
        return list;
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public ModelSettings getSettings() {
        String data = getInstance().getString("SETTINGS");
        // A missing or empty SETTINGS value returns null, so callers must handle the case where
        // nothing has been saved yet.
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, ModelSettings.class) : null;
    }

    public String getString(String key) {
        // A missing key reads as "", which the JSON getters treat as absent.
        return prefs.getString(key, "");
    }

    public ModelUser getUser() {
        String data = getInstance().getString("USER_DATA");
        // As with settings, no saved user gives null.
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, ModelUser.class) : null;
    }

    public void removeKey(String key) {
        prefs.edit().remove(key).apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setHomeAds(List<HomeAd> homeAds) {
        putString("HOME_ADS", new Gson().toJson(homeAds));
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void setSettings(ModelSettings settings) {
        getInstance().putString("SETTINGS", new Gson().toJson(settings));
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void setUser(ModelUser user) {
        getInstance().putString("USER_DATA", new Gson().toJson(user));
    }
}
