/*
 * Collects a family name and up to four optional settings in nullable fields; build appends them
 * in a fixed order: name, width, weight, italic, besteffort.
 */
package com.telvivo.grid.fonts;

/**
 * Builds the query string of a Google downloadable-fonts request, e.g.
 * "name=Roboto&width=200.0&weight=200&italic=0.2&besteffort=true". Only the parts that were set
 * are added.
 */
public class QueryBuilder {

    private String familyName;
    /**
     * Null means the setting was never given, so build leaves it out; a set value cannot be
     * cleared again.
     */
    private Float width = null;
    private Integer weight = null;
    private Float italic = null;
    private Boolean besteffort = null;

    public QueryBuilder(String familyName) {
        this.familyName = familyName;
    }

    public QueryBuilder withWidth(float width) {
        this.width = width;
        return this;
    }

    public QueryBuilder withWeight(int weight) {
        this.weight = weight;
        return this;
    }

    public QueryBuilder withItalic(float italic) {
        this.italic = italic;
        return this;
    }

    public QueryBuilder withBestEffort(boolean besteffort) {
        this.besteffort = besteffort;
        return this;
    }

    public String build() {
        StringBuilder builder = new StringBuilder();
        // The family name is appended as given, with no URL encoding; a null name gives
        // "name=null".
        builder.append("name=").append(familyName);
        if (width != null)
            builder.append("&width=").append(width);
        if (weight != null)
            builder.append("&weight=").append(weight);
        if (italic != null)
            builder.append("&italic=").append(italic);
        if (besteffort != null)
            builder.append("&besteffort=").append(besteffort);
        return builder.toString();
    }
}
