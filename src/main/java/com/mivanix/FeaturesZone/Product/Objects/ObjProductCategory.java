package com.mivanix.FeaturesZone.Product.Objects;

/**
 * A store product category; parent 0 is the top level.
 */
public class ObjProductCategory {
    public int id;
    public String name;
    public String slug;
    /**
     * Another category's id, or 0 at the top level; ActProductCategoryList groups by it.
     */
    public int parent;

    public int getId() {
        return id;
    }
}
