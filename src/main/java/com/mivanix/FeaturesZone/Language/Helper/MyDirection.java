package com.mivanix.FeaturesZone.Language.Helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.mivanix.FeaturesZone.Language.Objects.ObjLanguage;

import java.util.Locale;

/**
 * Locale and direction of the current language.
 */
public class MyDirection {
    private final Context context;
    private final ObjLanguage lang;

    public MyDirection(Context context) {
        this.context = context;
        // The language is read once, here, so a later change needs a new MyDirection.
        lang = new LangSetting(context).getCurrentLang();
    }

    /**
     * Applies the language's locale to the context's resources, so layouts inflated afterwards use
     * it, and returns a context with that configuration.
     */
    public Context Init() {
        Locale locale = new Locale(lang.lang);
        // This changes the default locale for the whole process.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        // Works on a copy until updateConfiguration applies it.
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        // The direction comes from the locale, not from lang.rtl.
        config.setLayoutDirection(locale);
        // Changes these resources in place; layouts inflated earlier keep the old locale.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }

    public int GetLayoutDirection() {
        return lang.rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
    }

    public int GetTextDirection() {
        return lang.rtl ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR;
    }
}
