/*
 * Holds one language entry as plain public fields and maps its codes to a flag drawable and a
 * calendar type. Gson converts single entries and lists to and from JSON using these field names,
 * so renaming a field changes the stored JSON keys.
 */
package com.mivanix.FeaturesZone.Language.Objects;

import com.computertak.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObjLanguage {

    /**
     * Two-letter code matched in getImg_lang; an unknown or empty code falls back to the launcher
     * icon.
     */
    public String lang = "";
    public String title = "";
    /**
     * Matched case-sensitively in getCalendarType, so "solar" is not recognised and takes the
     * default branch.
     */
    public String calendar = "";

    public boolean is_default;
    public boolean rtl;

    /**
     * Gson calls this no-arg constructor, so the empty-string initialisers remain for keys that
     * are absent from the JSON.
     */
    public ObjLanguage() {
    }

    public int getImg_lang() {
        switch (lang) {
            case "fa":
                return R.drawable.ic_lang_fa;
            case "ar":
                return R.drawable.ic_lang_ar;
            case "en":
                return R.drawable.ic_lang_en;
            case "fr":
                return R.drawable.ic_lang_fr;
            case "ja":
                return R.drawable.ic_lang_ja;
            case "zh":
                return R.drawable.ic_lang_zh;
            case "ru":
                return R.drawable.ic_lang_ru;
            case "de":
                return R.drawable.ic_lang_de;
            case "es":
                return R.drawable.ic_lang_es;
            case "ko":
                return R.drawable.ic_lang_ko;
            case "ps":
                return R.drawable.ic_lang_ps;
            case "tr":
                return R.drawable.ic_lang_tr;
            case "it":
                return R.drawable.ic_lang_it;
            default:
                return R.drawable.ic_launcher;
        }
    }


    public CalenderType getCalendarType() {

        switch (calendar) {
            case "SOLAR":
                return CalenderType.SOLAR;
            case "GREGORIAN":
                return CalenderType.GREGORIAN;
            case "LUNAR":
                return CalenderType.LUNAR;
            // Any unrecognised value, including the empty default, is treated as SOLAR, the same
            // as "SOLAR" itself.
            default:
                return CalenderType.SOLAR;
        }
    }



    public String toJson() {
        return new Gson().toJson(this);
    }

    public static ObjLanguage initFromJson(String s) {
        return new Gson().fromJson(s, ObjLanguage.class);
    }

    /**
     * The result is copied into an ArrayList because Arrays.asList alone is fixed-size, so callers
     * can add or remove entries.
     */
    public static List<ObjLanguage> initFromJsonArray(String jsonInString) {
        List<ObjLanguage> lstLan = new ArrayList<>();

        lstLan.addAll(
                Arrays.asList(new Gson().fromJson(jsonInString, ObjLanguage[].class))
        );
        return lstLan;
    }


    public static String listToJson(List<ObjLanguage> lstLan) {

        Gson gson = new Gson();

        // Serialises as a JSON array of objects, the same shape that initFromJsonArray reads back.
        return gson.toJson(lstLan.toArray());
    }

    public enum CalenderType {
        SOLAR,
        GREGORIAN,
        LUNAR
    }
}
