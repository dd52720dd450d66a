package com.mivanix.FeaturesZone.Wordpress.Objects;

/**
 * A WordPress post as the post lists show it.
 */
public class ObjPost {
    public int id;
    public String title = "";
    public String date = "";
    /**
     * Stays "" when the post has no featured media.
     */
    public String image = "";
}
