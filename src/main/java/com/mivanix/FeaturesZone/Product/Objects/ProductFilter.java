package com.mivanix.FeaturesZone.Product.Objects;

/**
 * Which products a list shows: those of a category slug or of a tag slug.
 */
public class ProductFilter {
    public String cat_slug;
    /**
     * When both are set, the product list link uses the tag.
     */
    public String tag_slug;
}
