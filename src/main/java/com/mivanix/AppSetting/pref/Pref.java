/*
 * Wraps one private SharedPreferences file, named by PREF, for the whole app. It offers typed
 * getters and setters, static versions that take a Context, a search-history string set, the
 * chosen app font, and a cookie list stored as a JSON array. Most of the class is key names, each
 * usually paired with a _Defult value that callers pass back into GetValue; colour defaults are
 * six hex digits with no leading '#'. Instance and static methods open the same file, so a value
 * written through one is read back through the other. Writes use apply(), which updates the
 * in-memory copy at once and writes to disk in the background.
 */
package com.mivanix.AppSetting.pref;

import android.content.Context;
import android.graphics.Typeface;

import com.mivanix.AppSetting.TFace;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * An instance only holds a Context and reopens the preferences file on every call, so it keeps no
 * cached values. Creating many instances is as cheap as holding one, and all of them see the same
 * data.
 */
public class Pref {
    /**
     * Name of the single preferences file used by every method here, always opened in
     * MODE_PRIVATE. Changing this string leaves values saved under the old name unreachable
     * through this class.
     */
    private static final String PREF = "pref";
    /**
     * Private key for the search history. It holds a string set, so it must only be reached
     * through GetLastSearch and SetLastSearch; reading it with the String overload of GetValue
     * would throw ClassCastException.
     */
    private static final String PREFS_SEARCH_HISTORY = "SearchHistory";
    /**
     * Colour keys pair with defaults written as six lowercase or numeric hex digits and no '#'.
     * Any code that turns them into a colour has to supply that prefix or parse them as bare hex.
     */
    public static final String Pref_COLOR_UNAVAILABLE_PRODUCT="UNAVAILABLE_PRODUCT_COLOR";
    public static final String Pref_COLOR_UNAVAILABLE_PRODUCT_Defult="000000";
    /**
     * Login flag key. Its Boolean default pairs with the Boolean overloads of GetValue and
     * SetValue, which store a real boolean rather than a string.
     */
    public static final String Pref_IsLogin="pref_islogin2";
    public static final Boolean Pref_IsLogin_Defult=false;
    public static final String Pref_Password_Login="pref_passlogin";
    public static final String Pref_Register_Form="pref_register_frm";
    public static final String Pref_UserName_Login="pref_userlogin";
    public static final String Pref_InfoLogin="pref_infologin2";
    public static final String Pref_Local="text_local";
    public static final String Pref_OrderGuest="pref_orderguest";

    public static final String Pref_CustomeCat="pref_custome_cat";
    public static final String Pref_ProductCat="pref_product_cat";
    public static final String Pref_PostCat="pref_post_cat";
    public static final String Pref_discount_label = "discount_label_list";
    public static final String Pref_Quick_dispaly_pro = "quick_display_product";
    public static final String Pref_visit_app = "pref_visit_app";


    public static final String Pref_Subdomain_store = "subdomain_store";
    public static final String Pref_Product_UnitPrice = "DEFAULT_UNIT_APP";
    public static final String Pref_Product_UnitPrice_Defult = " تومان";
    public static final String Pref_IS_SYNC_CATS = "is_sync_cats";
    public static final String Pref_Subdomain_store_name = "subdomain_store_name";
    public static final String Pref_SHOW_BTN_CATLST = "SHOW_BTN_CATLST";
    /**
     * Defaults that look numeric, such as this "1" and the splash delay "0", are Strings. They
     * pair with the String overloads, and the caller must parse any number or flag out of them.
     */
    public static final String Pref_SHOW_BTN_CATLST_Defult = "1";
    public static final String Pref_URL_SPLASH_PIC = "URL_SPLASH_PIC";
    public static final String Pref_URL_SPLASH_PIC_Defult = "";

    public static final String Pref_NUM_SPLASH_DELAY = "NUM_SPLASH_DELAY";
    public static final String Pref_NUM_SPLASH_DELAY_Defult = "0";

    //Color Splash
    public static final String Pref_COLOR_GENERAL_SPLASH_BG = "COLOR_GENERAL_SPLASH_BG";
    public static final String Pref_COLOR_GENERAL_SPLASH_BG_Defult = "000000";
    //Color GeneralApp
    public static final String Pref_COLOR_GENERAL_MAIN_BG = "COLOR_GENERAL_MAIN_BG";
    public static final String Pref_COLOR_GENERAL_MAIN_BG_Defult = "eeeeee";
    public static final String Pref_COLOR_GENERAL_TABBAR_BG = "COLOR_GENERAL_TABBAR_BG";
    public static final String Pref_COLOR_GENERAL_TABBAR_BG_Defult = "f5363e";
    public static final String Pref_COLOR_GENERAL_TABBAR_TXT = "COLOR_GENERAL_TABBAR_TXT";
    public static final String Pref_COLOR_GENERAL_TABBAR_TXT_Defult = "ffffff";
    public static final String Pref_COLOR_GENERAL_ACTIONBAR_BG = "COLOR_GENERAL_ACTIONBAR_BG";
    public static final String Pref_COLOR_GENERAL_ACTIONBAR_BG_Defult = "f5363e";
    public static final String Pref_COLOR_GENERAL_ACTIONBAR_TXT = "COLOR_GENERAL_ACTIONBAR_TXT";
    public static final String Pref_COLOR_GENERAL_ACTIONBAR_TXT_Defult = "ffffff";
    public static final String Pref_COLOR_GENERAL_STATUSBAR_BG = "COLOR_GENERAL_STATUSBAR_BG";
    public static final String Pref_COLOR_GENERAL_STATUSBAR_BG_Defult = "f53600";
    public static final String Pref_COLOR_GENERAL_TABBAR_SEL = "COLOR_GENERAL_TABBAR_SEL";
    public static final String Pref_COLOR_GENERAL_TABBAR_SEL_Defult = "000000";
    //color menu
    public static final String Pref_COLOR_MENU_TEXT = "COLOR_MENU_TEXT";
    public static final String Pref_COLOR_MENU_TEXT_Defult = "000000";
    public static final String Pref_COLOR_MENU_BG = "COLOR_MENU_BG";
    public static final String Pref_COLOR_MENU_BG_Defult = "eeeeee";
    public static final String Pref_COLOR_MENU_FLOT_BG = "COLOR_MENU_FLOT_BG";
    public static final String Pref_COLOR_MENU_FLOT_BG_Defult = "f5363e";
    //COLOR Galery
    public static final String Pref_COLOR_PRODUCTGALLERY_BG = "COLOR_PRODUCTGALLERY_BG";
    public static final String Pref_COLOR_PRODUCTGALLERY_BG_Defult = "eeeeee";
    public static final String Pref_COLOR_DOTES = "COLOR_DOTES";
    public static final String Pref_COLOR_DOTES_Defult = "f00fff";
    public static final String Pref_COLOR_DOTES_SELECTED = "COLOR_DOTES_SELECTED";
    public static final String Pref_COLOR_DOTES_SELECTED_Defult = "f00000";
    public static final String Pref_COLOR_NEXTPREV_BUTTONS = "COLOR_NEXTPREV_BUTTONS";
    public static final String Pref_COLOR_NEXTPREV_BUTTONS_Defult = "f00000";
    //list product
    public static final String Pref_COLOR_PRODUCTCELL_BG = "COLOR_PRODUCTCELL_BG";
    public static final String Pref_COLOR_PRODUCTCELL_BG_Defult = "ffffff";
    public static final String Pref_COLOR_PRODUCTCELL_TITLE_TEXT = "COLOR_PRODUCTCELL_TITLE_TEXT";
    public static final String Pref_COLOR_PRODUCTCELL_TITLE_TEXT_Defult = "000000";
    public static final String Pref_COLOR_PRODUCTCELL_PRICE_TEXT = "COLOR_PRODUCTCELL_PRICE_TEXT";
    public static final String Pref_COLOR_PRODUCTCELL_PRICE_TEXT_Defult = "1aac1a";
    public static final String Pref_COLOR_PRODUCTCELL_OFFPRICE_TEXT = "COLOR_PRODUCTCELL_OFFPRICE_TEXT";
    public static final String Pref_COLOR_PRODUCTCELL_OFFPRICE_TEXT_Defult = "ff0000";
    //product-detail
    public static final String Pref_COLOR_PRODUC_TTITLE_TEXT = "COLOR_PRODUC_TTITLE_TEXT";
    public static final String Pref_COLOR_PRODUC_TTITLE_TEXT_Defult = "000000";
    public static final String Pref_COLOR_PRODUCT_PRICEOFF_TEXT = "COLOR_PRODUCT_PRICEOFF_TEXT";
    public static final String Pref_COLOR_PRODUCT_PRICEOFF_TEXT_Defult = "f5363e";
    public static final String Pref_COLOR_PRODUCT_PRICE_TEXT = "COLOR_PRODUCT_PRICE_TEXT";
    public static final String Pref_COLOR_PRODUCT_PRICE_TEXT_Defult = "1aac1a";
    //list title
    public static final String Pref_COLOR_LIST_TITLE_TEXT = "COLOR_LIST_TITLE_TEXT";
    public static final String Pref_COLOR_LIST_TITLE_TEXT_Defult = "000000";
    public static final String Pref_COLOR_LIST_PRICE_DEVIDER_BG = "COLOR_LIST_PRICE_DEVIDER_BG";
    public static final String Pref_COLOR_LIST_PRICE_DEVIDER_BG_Defult = "cfcdcd";
    //COLOR BLOG
    public static final String Pref_COLOR_BLOG_SELLOL_BG = "COLOR_BLOG_SELLOL_BG";
    public static final String Pref_COLOR_BLOG_SELLOL_BG_Defult = "ffffff";
    public static final String Pref_COLOR_BLOG_SELLOL_TXT = "COLOR_BLOG_SELLOL_TXT";
    public static final String Pref_COLOR_BLOG_SELLOL_TXT_Defult = "000000";
    public static final String Pref_COLOR_BLOG_FOOTER_BG = "COLOR_BLOG_FOOTER_BG";
    public static final String Pref_COLOR_BLOG_FOOTER_BG_Defult = "f0f0f0";
    public static final String Pref_COLOR_BLOG_FOOTER_TXT = "COLOR_BLOG_FOOTER_TXT";
    public static final String Pref_COLOR_BLOG_FOOTER_TXT_Defult = "404040";
    public static final String Pref_COLOR_BLOG_HEADER_BG = "COLOR_BLOG_HEADER_BG";
    public static final String Pref_COLOR_BLOG_HEADER_BG_Defult = "820002";
    public static final String Pref_COLOR_BLOG_HEADER_TXT = "COLOR_BLOG_HEADER_TXT";
    public static final String Pref_COLOR_BLOG_HEADER_TXT_Defult = "f7f7f7";
    //COLOR INTRO
    public static final String Pref_COLOR_INTROMAIN_BG = "COLOR_INTROMAIN_BG";
    public static final String Pref_COLOR_INTROMAIN_BG_Defult = "ffffff";
    //color button in app
    public static final String Pref_COLOR_MOREBUTTON_BG = "COLOR_MOREBUTTON_BG";
    public static final String Pref_COLOR_MOREBUTTON_BG_Defult = "f5363e";
    public static final String Pref_COLOR_MOREBUTTON_TEXT = "COLOR_MOREBUTTON_TEXT";
    public static final String Pref_COLOR_MOREBUTTON_TEXT_Defult = "ffffff";
    //ProductSpical
    public static final String Pref_COLOR_ProductSpicial_SELLOL_ZAMAN = "COLOR_VIZHE_SELLOL_ZAMAN";
    public static final String Pref_COLOR_ProductSpicial_SELLOL_ZAMAN_Defult = "f5363e";
    public static final String Pref_COLOR_ProductSpicial_ZAMAN_TXT = "COLOR_VIZHE_ZAMAN_TXT";
    public static final String Pref_COLOR_ProductSpicial_ZAMAN_TXT_Defult = "ffffff";
    public static final String Pref_COLOR_ProductSpicial_TXT = "COLOR_VIZHE_TXT";
    public static final String Pref_COLOR_ProductSpicial_TXT_Defult = "f5363e";
    //+++++++++++++++++++++++++ google
    public static final String Pref_IsLoginGoogle = "pref_is_logingoogle";
    public static final String Pref_UrlPicGoogle = "pref_urlpicgoogle";
    public static final String Pref_LAYOUT_DIRECTION = "layout_direction";
    public static final String Pref_TEXT_DIRECTION = "text_direction";
    public static final String Pref_JsonFav = "pref_jsonfav";
    public static final String Pref_JsonSetting = "pref_jsonsetting";
    public static final String Pref_Popup = "popup";
    /**
     * The default is a primitive boolean. Passing it to GetValue(String, Boolean) boxes it, and it
     * then unboxes again inside getBoolean.
     */
    public static final String Pref_IsBackToSplash = "IsBackToSplash";
    public static final boolean Pref_IsBackToSplash_Defult = false;
    //-----------------wallet---------------------
    public static final String Pref_IsWalletInMenu = "pref_iswalletInMenu";
    /**
     * Takes the same value as Pref_IsLogin_Defult, which is false here. Changing the login default
     * therefore changes the wallet-menu default as well.
     */
    public static final Boolean Pref_IsWalletInMenu_Defult = Pref_IsLogin_Defult;
    //--------------- LoginScroll -----------------
    public static final String Pref_COLOR_LOGIN_BG_Register_BTN = "COLOR_LOGIN_BG_Register_BTN";
    public static final String Pref_COLOR_LOGIN_BG_Register_BTN_Defult = "1aac1a";
    public static final String Pref_COLOR_LOGIN_FORGETPPASS_TEXT = "COLOR_LOGIN_FORGETPPASS_TEXT";
    public static final String Pref_COLOR_LOGIN_FORGETPPASS_TEXT_Defult = "000000";
    public static final String Pref_COLOR_LOGIN_REGISTER_TEXT = "COLOR_LOGIN_REGISTER_TEXT";
    public static final String Pref_COLOR_LOGIN_REGISTER_TEXT_Defult = "ffffff";
    public static final String Pref_COLOR_LOGIN_TextBox_TEXT = "COLOR_LOGIN_TextBox_TEXT";
    public static final String Pref_COLOR_LOGIN_TextBox_TEXT_Defult = "000000";
    public static final String Pref_COLOR_LOGINBUTTON_BG = "COLOR_LOGINBUTTON_BG";
    public static final String Pref_COLOR_LOGINBUTTON_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_LOGINBUTTON_TEXT = "COLOR_LOGINBUTTON_TEXT";
    public static final String Pref_COLOR_LOGINBUTTON_TEXT_Defult = "ffffff";
    public static final String Pref_COLOR_FORGETBUTTON_BG = "COLOR_FORGETBUTTON_BG";
    public static final String Pref_COLOR_FORGETBUTTON_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_FORGETBUTTON_TEXT = "COLOR_FORGETBUTTON_TEXT";
    public static final String Pref_COLOR_FORGETBUTTON_TEXT_Defult = "ffffff";
    public static final String Pref_COLOR_REGISTERBUTTON_BG = "COLOR_REGISTERBUTTON_BG";
    public static final String Pref_COLOR_REGISTERBUTTON_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_REGISTERBUTTON_TEXT = "COLOR_REGISTERBUTTON_TEXT";
    public static final String Pref_COLOR_REGISTERBUTTON_TEXT_Defult = "ffffff";
    public static final String Pref_COLOR_CONTINUEBUTTON_BG = "COLOR_CONTINUEBUTTON_BG";
    public static final String Pref_COLOR_CONTINUEBUTTON_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_CONTINUEBUTTON_TEXT = "COLOR_CONTINUEBUTTON_TEXT";
    public static final String Pref_COLOR_CONTINUEBUTTON_TEXT_Defult = "ffffff";
    public static final String Pref_TEXT_CONTINUEBUTTON = "Pref_TEXT_CONTINUEBUTTON";
    public static final String Pref_TEXT_CONTINUEBUTTON_Defult = "شروع ...";
    public static final String Pref_COLOR_EDITUSERBUTTON_BG = "COLOR_EDITUSERBUTTON_BG";
    public static final String Pref_COLOR_EDITUSERBUTTON_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_EDITUSERBUTTON_TEXT = "COLOR_EDITUSERBUTTON_TEXT";
    public static final String Pref_COLOR_EDITUSERBUTTON_TEXT_Defult = "ffffff";
    public static final String Pref_COLOR_CHANGEPASS_BG = "COLOR_CHANGEPASS_BG";
    public static final String Pref_COLOR_CHANGEPASS_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_CHANGEPASS_TEXT = "COLOR_CHANGEPASS_TEXT";
    public static final String Pref_COLOR_CHANGEPASS_TEXT_Defult = "ffffff";
    //------------category list color--
    public static final String Pref_COLOR_CATLISTBUTTON_BG = "COLOR_CATLISTBUTTON_BG";
    public static final String Pref_COLOR_CATLISTBUTTON_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_CATLISTBUTTON_TEXT = "COLOR_CATLISTBUTTON_TEXT";
    public static final String Pref_COLOR_CATLISTBUTTON_TEXT_Defult = "ffffff";
    //font
    private static final String Pref_App_Font = "DEFAULT_FONT_APP";
    /**
     * "1" matches none of the switch cases in the two font methods. With nothing stored, both
     * methods fall to their default branch and use the IRANSans path.
     */
    private static final String Pref_App_Font_Defult = "1";
    //+++++++++++BasketReference+++++++++
    public static final String Pref_COLOR_BASKET_LIST_BG = "COLOR_BASKET_LIST_BG";
    public static final String Pref_COLOR_BASKET_LIST_BG_Defult = "ffffff";
    //------ title------
    public static final String Pref_COLOR_BASKET_P_TITLE_TEXT = "COLOR_BASKET_P_TITLE_TEXT";
    public static final String Pref_COLOR_BASKET_P_TITLE_TEXT_Defult = "000000";
    //---price---
    public static final String Pref_COLOR_BASKET_PRICEKOL_BG = "COLOR_BASKET_PRICEKOL_BG";
    public static final String Pref_COLOR_BASKET_PRICEKOL_BG_Defult = "e7e7e7";
    public static final String Pref_COLOR_BASKET_PRICEKOL_TEXT = "COLOR_BASKET_PRICEKOL_TEXT";
    public static final String Pref_COLOR_BASKET_PRICEKOL_TEXT_Defult = "1aac1a";
    public static final String Pref_COLOR_BASKET_PRICEVAHED_BG = "COLOR_BASKET_PRICEVAHED_BG";
    public static final String Pref_COLOR_BASKET_PRICEVAHED_BG_Defult = "e7e7e7";
    public static final String Pref_COLOR_BASKET_PRICEVAHED_TEXT = "COLOR_BASKET_PRICEVAHED_TEXT";
    public static final String Pref_COLOR_BASKET_PRICEVAHED_TEXT_Defult = "1aac1a";
    //----Delete----
    public static final String Pref_COLOR_BASKET_DEL_TEXT = "COLOR_BASKET_DEL_TEXT";
    public static final String Pref_COLOR_BASKET_DEL_TEXT_Defult = "f5363e";
    public static final String Pref_COLOR_BASKET_DEL_BG = "COLOR_BASKET_DEL_BG";
    public static final String Pref_COLOR_BASKET_DEL_BG_Defult = "e7e7e7";
    //----AddCard----
    public static final String Pref_COLOR_ADDCARD_TEXT = "COLOR_ADDCARD_TEXT";
    public static final String Pref_COLOR_ADDCARD_TEXT_Defult = "ffffff";
    public static final String Pref_COLOR_ADDCARD_BG = "COLOR_ADDCARD_BG";
    public static final String Pref_COLOR_ADDCARD_BG_Defult = "1aac1a";
    //---number basket--
    public static final String Pref_COLOR_BASKET_COUNT_TEXT = "COLOR_BASKET_COUNT_TEXT";
    public static final String Pref_COLOR_BASKET_COUNT_TEXT_Defult = "000000";
    //-----Factor----
    public static final String Pref_COLOR_BASKET_TOTAL_BG = "COLOR_BASKET_TOTAL_BG";
    public static final String Pref_COLOR_BASKET_TOTAL_BG_Defult = "ffffff";
    public static final String Pref_COLOR_BASKET_TOTAL_TEXT = "COLOR_BASKET_TOTAL_TEXT";
    public static final String Pref_COLOR_BASKET_TOTAL_TEXT_Defult = "1aac1a";
    //-----------------------SubmitOrderReferences--------------------------
    public static final String Pref_COLOR_SUBTMIORDER_BG = "COLOR_SUBTMIORDER_BG";
    public static final String Pref_COLOR_SUBTMIORDER_BG_Defult = "1aac1a";
    //-----SUBMITORDER---
    public static final String Pref_COLOR_SUBMITORDER_TEXT = "COLOR_SUBMITORDER_TEXT";
    public static final String Pref_COLOR_SUBMITORDER_TEXT_Defult = "ffffff";
    public static final String Pref_COLOR_SUBMITORDER_ACCONT_TEXT = "COLOR_SUBMITORDER_ACCONT_TEXT";
    public static final String Pref_COLOR_SUBMITORDER_ACCONT_TEXT_Defult = "f5363e";
    public static final String Pref_COLOR_SUBMITORDER_TOTAL_TEXT = "COLOR_SUBMITORDER_TOTAL_TEXT";
    public static final String Pref_COLOR_SUBMITORDER_TOTAL_TEXT_Defult = "1d89e4";

    //-----Complete_ORder----
    public static final String Pref_COLOR_COMPLETEORDER_TEXT = "COLOR_COMPLETEORDER_TEXT";
    public static final String Pref_COLOR_COMPLETEORDER_TEXT_Defult = "ffffff";
    public static final String Pref_COLOR_COMPLETEORDER_BG = "COLOR_COMPLETEORDER_BG";
    public static final String Pref_COLOR_COMPLETEORDER_BG_Defult = "1aac1a";


    //--------------------Pay_Dis_Log------------------------------
    //---top Desc---
    public static final String Pref_COLOR_DETAILO_PAYDES_TEXT = "COLOR_DETAILO_PAYDES_TEXT";
    public static final String Pref_COLOR_DETAILO_PAYDES_TEXT_Defult = "000000";
    public static final String Pref_COLOR_DETAILO_PAYDES_BG = "COLOR_DETAILO_PAYDES_BG";
    public static final String Pref_COLOR_DETAILO_PAYDES_BG_Defult = "ffffff";
    //--Button Pay--
    public static final String Pref_COLOR_DETAILO_PAY_TEXT = "COLOR_DETAILO_ PAYBUTTON _TEXT";
    public static final String Pref_COLOR_DETAILO_PAY_TEXT_Defult = "ffffff";
    public static final String Pref_COLOR_DETAILO_PAY_BG = "COLOR_DETAILO_PAYBUTTON_BG";
    public static final String Pref_COLOR_DETAILO_PAY_BG_Defult = "1aac1a";
    //==Factor
    public static final String Pref_COLOR_DETAILO_PAYITEM_TEXT = "COLOR_DETAILO_PAYITEM_TEXT";
    public static final String Pref_COLOR_DETAILO_PAYITEM_TEXT_Defult = "000000";
    public static final String Pref_COLOR_DETAILO_PAYITEM_BG = "COLOR_DETAILO_PAYITEM_BG";
    public static final String Pref_COLOR_DETAILO_PAYITEM_BG_Defult = "ffffff";
    public static final String Pref_BROWSER_IN = "DEFAULT_BROWSER_IN";
    public static final String Pref_BROWSER_IN_Defult = "YES";
    public static final String Pref_SubDomain_Url = "subdomain_url";
    public static final String Pref_Info_Inviter = "pref_info_inviter";
    /**
     * Font file paths chosen by code: 1001 to 1011 map to paths under "fa/", and 2001 to 2006 map
     * to paths under "en/". They are private, so callers see them only as a Typeface or as a path
     * returned by GetNameFontApp.
     */
    private static final String Pref_Setting_FontApp_1001_Yekan = "fa/IRANYekanLightFaNum.ttf";
    private static final String Pref_Setting_FontApp_1002_Mehr = "fa/B Mehr Bold_0.ttf";
    private static final String Pref_Setting_FontApp_1003_Vazir = "fa/Vazir-Medium-FD.ttf";
    private static final String Pref_Setting_FontApp_1004_Nazanin = "fa/0 Nazanin Bold.TTF";
    private static final String Pref_Setting_FontApp_1005_IRANSANS = "fa/IRANSans(FaNum)_Light.ttf";
    private static final String Pref_Setting_FontApp_1006_Iran = "fa/IRAN(FaNum).ttf";
    private static final String Pref_Setting_FontApp_1007_IranMarker = "fa/IRANMarker.ttf";
    private static final String Pref_Setting_FontApp_1008_IranSharp = "fa/IRANSharp(FaNum)Regular.ttf";
    private static final String Pref_Setting_FontApp_1009_Rosta = "fa/ZahraRoosta.ttf";
    private static final String Pref_Setting_FontApp_1010_Anjoman = "fa/Anjoman-FaNum-Regular.ttf";
    private static final String Pref_Setting_FontApp_1011_Farhang = "fa/FarhangFaNum-RegularSharp.ttf";
    private static final String Pref_Setting_FontApp_2001_OPEN_SANS = "en/1_OpenSans-Regular.ttf";
    private static final String Pref_Setting_FontApp_2002_PLAYF = "en/2_PlayfairDisplay-Regular.ttf";
    private static final String Pref_Setting_FontApp_2003_MONTSERRAT = "en/3_Montserrat-Regular.ttf";
    private static final String Pref_Setting_FontApp_2004_LATO = "en/4_Lato-Regular.ttf";
    private static final String Pref_Setting_FontApp_2005_ROBOTO = "en/5_Roboto-Light.ttf";
    private static final String Pref_Setting_FontApp_2006_MAVEN = "en/MavenPro-Regular.ttf";

    /**
     * Used by every instance method except GetLastSearch, which takes its own Context argument
     * instead.
     */
    private final Context context;

    /**
     * Only stores the reference; the preferences file is looked up again on each call through
     * getSharedPreferences.
     */
    public Pref(Context context) {
        this.context = context;
    }

    /**
     * The default is unboxed to a primitive boolean before the lookup, so passing null throws
     * NullPointerException. A key that holds a value of another type makes getBoolean throw
     * ClassCastException, so each key must always be written and read with one type.
     */
    public Boolean GetValue(String key, Boolean default_value) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getBoolean(key, default_value);
    }

    /**
     * Returns the stored string, or default_value unchanged when the key is absent. Unlike the
     * Boolean overload, a null default is allowed and simply comes back as null.
     */
    public String GetValue(String key, String default_value) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString(key, default_value);
    }

    /**
     * SharedPreferences keeps int and long as distinct types. For example, SetValue(k, 5) selects
     * the int overload, and a later GetValue(k, 0L) then throws ClassCastException, so the literal
     * types at both calls must match.
     */
    public long GetValue(String key, long default_value) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getLong(key, default_value);
    }

    /**
     * Pairs only with the int SetValue overloads, both the instance one and the static one. A
     * value stored as long or String under the same key will not be read here.
     */
    public int GetValue(String key, int default_value) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getInt(key, default_value);
    }

    /**
     * The value is unboxed for putBoolean, so a null Boolean throws NullPointerException. apply()
     * returns before the write reaches disk, but a GetValue made right after it already sees the
     * new value.
     */
    public void SetValue(String key, Boolean value) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    /**
     * Each call opens a new editor and commits just this one key. Per the SharedPreferences
     * contract, a null value removes the key, after which GetValue returns the caller's default.
     */
    public void SetValue(String key, String value) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

    /**
     * Stores a long, so the key must be read back through the long GetValue overload.
     */
    public void SetValue(String key, long value) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .apply();
    }

    /**
     * Stores an int. A literal such as 5 resolves to this overload rather than the long one.
     */
    public void SetValue(String key, int value) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();
    }

    /**
     * Static counterparts for callers that have a Context but no Pref instance. They write to the
     * same PREF file with apply(), so they mix freely with the instance methods.
     */
    public static void SetValue(Context context, String key, Boolean value) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    /**
     * Same behaviour as the instance String setter: a null value removes the key.
     */
    public static void SetValue(Context context, String key, String value) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

    /**
     * Static form of the String getter, reading the same file as the instance methods.
     */
    public static String GetValue(Context context, String key, String default_value) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString(key, default_value);
    }

    /**
     * Static int setter; read the value back with an int overload.
     */
    public static void SetValue(Context context, String key, int value) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();
    }

    /**
     * Static int getter. It throws ClassCastException if the key was stored as another type.
     */
    public static int GetValue(Context context, String key, int default_value) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getInt(key, default_value);
    }


    /**
     * As with the instance version, a null default_value throws NullPointerException when it is
     * unboxed.
     */
    public static Boolean GetValue(Context context, String key, Boolean default_value) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getBoolean(key, default_value);
    }

    /**
     * Reads from the Context passed in, not from the field, although both resolve to the same file
     * name. When nothing has been saved it returns a new empty HashSet. The SharedPreferences
     * contract forbids changing the returned set, so a caller should copy it before adding an
     * entry and then pass the copy to SetLastSearch.
     */
    public Set<String> GetLastSearch(Context context) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getStringSet(PREFS_SEARCH_HISTORY, new HashSet<String>());
    }

    /**
     * Replaces the whole stored set in one write. A Set holds no duplicates and no order, so
     * saving {"shoe", "bag"} keeps both entries once each, but they may come back in either order.
     */
    public void SetLastSearch(Set<String> history) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putStringSet(PREFS_SEARCH_HISTORY, history)
                .apply();
    }

    /**
     * Builds a throwaway Pref, reads the font code string, and hands the matching path to
     * TFace.GetFont. For example, a stored "2004" resolves to the Lato path under "en/". With
     * nothing stored, the code is "1", which falls through to the default branch and the IRANSans
     * path.
     */
    public static Typeface GetFontApp(Context context) {
        Pref pref = new Pref(context);
        String fontApp = pref.GetValue(Pref_App_Font, Pref_App_Font_Defult);
        switch (fontApp) {
            // Codes are compared as exact strings, so "01001" or "1001 " with a stray space does
            // not match and ends up in the default branch.
            case "1001":
                return TFace.GetFont(context, Pref_Setting_FontApp_1001_Yekan);
            case "1002":
                return TFace.GetFont(context, Pref_Setting_FontApp_1002_Mehr);
            case "1003":
                return TFace.GetFont(context, Pref_Setting_FontApp_1003_Vazir);
            case "1004":
                return TFace.GetFont(context, Pref_Setting_FontApp_1004_Nazanin);
            case "1005":
                return TFace.GetFont(context, Pref_Setting_FontApp_1005_IRANSANS);
            case "1006":
                return TFace.GetFont(context, Pref_Setting_FontApp_1006_Iran);
            case "1007":
                return TFace.GetFont(context, Pref_Setting_FontApp_1007_IranMarker);
            case "1008":
                return TFace.GetFont(context, Pref_Setting_FontApp_1008_IranSharp);
            case "1009":
                return TFace.GetFont(context, Pref_Setting_FontApp_1009_Rosta);
            case "1010":
                return TFace.GetFont(context, Pref_Setting_FontApp_1010_Anjoman);
            case "1011":
                return TFace.GetFont(context, Pref_Setting_FontApp_1011_Farhang);

            case "2001":
                return TFace.GetFont(context, Pref_Setting_FontApp_2001_OPEN_SANS);
            case "2002":
                return TFace.GetFont(context, Pref_Setting_FontApp_2002_PLAYF);
            case "2003":
                return TFace.GetFont(context, Pref_Setting_FontApp_2003_MONTSERRAT);
            case "2004":
                return TFace.GetFont(context, Pref_Setting_FontApp_2004_LATO);
            case "2005":
                return TFace.GetFont(context, Pref_Setting_FontApp_2005_ROBOTO);
            case "2006":
                return TFace.GetFont(context, Pref_Setting_FontApp_2006_MAVEN);
            // Handles both the unset default "1" and any code outside 1001–1011 and 2001–2006, so
            // this method always asks TFace for some path.
            default:
                return TFace.GetFont(context, Pref_Setting_FontApp_1005_IRANSANS);

        }
    }

    /**
     * Passes straight to TFace.GetFontAwesome without reading any preference, so the
     * DEFAULT_FONT_APP setting has no effect on it.
     */
    public static Typeface GetFontAwesome(Context context) {
        return TFace.GetFontAwesome(context);
    }

    /**
     * Uses the same code-to-path switch as GetFontApp but returns the path instead of a Typeface.
     * The two switches must change together; otherwise the reported font name and the Typeface
     * actually used would differ for some codes.
     */
    public static String GetNameFontApp(Context context) {
        Pref pref = new Pref(context);
        String fontApp = pref.GetValue(Pref_App_Font, Pref_App_Font_Defult);
        switch (fontApp) {
            case "1001":
                return Pref_Setting_FontApp_1001_Yekan;
            case "1002":
                return Pref_Setting_FontApp_1002_Mehr;
            case "1003":
                return Pref_Setting_FontApp_1003_Vazir;
            case "1004":
                return Pref_Setting_FontApp_1004_Nazanin;
            case "1005":
                return Pref_Setting_FontApp_1005_IRANSANS;
            case "1006":
                return Pref_Setting_FontApp_1006_Iran;
            case "1007":
                return Pref_Setting_FontApp_1007_IranMarker;
            case "1008":
                return Pref_Setting_FontApp_1008_IranSharp;
            case "1009":
                return Pref_Setting_FontApp_1009_Rosta;
            case "1010":
                return Pref_Setting_FontApp_1010_Anjoman;
            case "1011":
                return Pref_Setting_FontApp_1011_Farhang;

            case "2001":
                return Pref_Setting_FontApp_2001_OPEN_SANS;
            case "2002":
                return Pref_Setting_FontApp_2002_PLAYF;
            case "2003":
                return Pref_Setting_FontApp_2003_MONTSERRAT;
            case "2004":
                return Pref_Setting_FontApp_2004_LATO;
            case "2005":
                return Pref_Setting_FontApp_2005_ROBOTO;
            case "2006":
                return Pref_Setting_FontApp_2006_MAVEN;
            // Same fallback as GetFontApp, so the unset code "1" reports the IRANSans path.
            default:
                return Pref_Setting_FontApp_1005_IRANSANS;

        }
    }

    /**
     * Serialises each cookie string as one element of a JSON array and stores it under "COOKIE",
     * replacing any earlier list. An empty list stores "[]", and a null list throws
     * NullPointerException in the loop. Order is kept, so getCookies returns the cookies in the
     * order they were given.
     */
    public void saveCookies(List<String> cookies) {
        JSONArray jsonArray = new JSONArray();
        for (String cookie : cookies) {
            jsonArray.put(cookie);
        }
        SetValue("COOKIE", jsonArray.toString());
    }

    /**
     * Stores an empty string instead of removing the key. getCookies then meets a JSONException
     * and returns an empty list.
     */
    public void clearCookies() {
        SetValue("COOKIE", "");
    }

    /**
     * Reverses saveCookies by reading the JSON array string and parsing each element with
     * HttpCookie.parse. For example, the stored text ["a=1; Path=/","b=2"] yields two cookies
     * named a and b.
     */
    public List<HttpCookie> getCookies() {
        String obj = GetValue("COOKIE", "");
        try {
            // An empty or non-JSON value, such as the "" that clearCookies writes or the default
            // here, makes this constructor throw JSONException. Control then jumps to the catch
            // block.
            JSONArray jsonArray = new JSONArray(obj);
            List<HttpCookie> cookies = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // HttpCookie.parse can return several cookies for one header, but only the first
                // one is kept. A string that parse rejects throws IllegalArgumentException, which
                // this method does not catch, so it reaches the caller.
                HttpCookie cookie = HttpCookie.parse(jsonArray.getString(i)).get(0);
                cookies.add(cookie);
            }
            return cookies;
        } catch (JSONException e) {
            // After logging the stack trace, control falls through to the empty-list return.
            // Callers therefore never receive null, even when the stored text is unreadable.
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

}
