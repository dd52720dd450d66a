/*
 * setLanguage stores the chosen language as its JSON, and getCurrentLang reads it back with
 * ObjLanguage.initFromJson, so those two must stay inverse. Until something is stored,
 * getCurrentLang falls back to the asset list.
 */
package com.mivanix.FeaturesZone.Language.Helper;

import android.content.Context;

import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Language.Objects.ObjLanguage;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The app languages (assets/languages.json) and the one chosen, kept under Pref_Local.
 */
public class LangSetting {
    private final Context context;

    public LangSetting(Context context) {
        this.context = context;
    }

    public List<ObjLanguage> getLangList() {
        try (InputStream in = context.getAssets().open("languages.json")) {
            // The delimiter \A matches only at the start of the input, so next returns the whole
            // file as one string.
            return ObjLanguage.initFromJsonArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure prints the trace and gives an empty list.
            return new ArrayList<>();
        }
    }

    public void setLanguage(ObjLanguage lang) {
        new Pref(context).SetValue(Pref.Pref_Local, lang.toJson());
    }

    /**
     * The kept language, else the list's default, else its first entry.
     */
    public ObjLanguage getCurrentLang() {
        String kept = new Pref(context).GetValue(Pref.Pref_Local, "");
        if (!kept.equals("")) {
            return ObjLanguage.initFromJson(kept);
        }
        List<ObjLanguage> langs = getLangList();
        for (ObjLanguage lang : langs) {
            if (lang.is_default) {
                return lang;
            }
        }
        // Reached only when nothing is kept and no entry is marked default.
        return langs.get(0);
    }
}
