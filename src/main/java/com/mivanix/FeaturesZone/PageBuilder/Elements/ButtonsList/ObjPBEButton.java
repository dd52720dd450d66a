package com.mivanix.FeaturesZone.PageBuilder.Elements.ButtonsList;

/**
 * A page-builder button: its type (category, tag, link or sub_cat_product) says what its value is.
 */
public class ObjPBEButton {
    public String type;
    public String title;
    /**
     * For category and sub_cat_product buttons, a category slug, as ActProductCategoryList fills
     * it.
     */
    public String value;
    /**
     * Empty for category-list buttons.
     */
    public String img;

    public ObjPBEButton(String type, String title, String value, String img) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
