/*
 * Builds immutable DashboardDTO.BuzTags values, both for code that chains these setter-style
 * methods and for Jackson, which BuzTags names as its deserialization builder. With no method
 * prefix and snake-case naming, JSON keys such as order_ref and product_type reach orderRef and
 * productType, and any key absent from the input leaves its field null.
 */
package dtos.dashboard;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
public class BuzTagsBuilder {
    private String style;
    private String color;
    private String po;
    private String buyer;
    private String orderRef;
    private String productType;

    /**
     * Package-private, so callers outside the package start from BuzTags.builder().
     */
    BuzTagsBuilder() {}

    public BuzTagsBuilder style(String style) {
        this.style = style;
        return this;
    }

    public BuzTagsBuilder color(String color) {
        this.color = color;
        return this;
    }

    public BuzTagsBuilder po(String po) {
        this.po = po;
        return this;
    }

    public BuzTagsBuilder buyer(String buyer) {
        this.buyer = buyer;
        return this;
    }

    public BuzTagsBuilder orderRef(String orderRef) {
        this.orderRef = orderRef;
        return this;
    }

    public BuzTagsBuilder productType(String productType) {
        this.productType = productType;
        return this;
    }

    /**
     * Arguments follow the field order of BuzTags, so adding a field means extending both in step.
     * Each call creates a new value, so one builder can produce several.
     */
    public DashboardDTO.BuzTags build() {
        return new DashboardDTO.BuzTags(style, color, po, buyer, orderRef, productType);
    }

    @Override
    public String toString() {
        return "DashboardDTO.BuzTags.BuzTagsBuilder(style=" + style + ", color=" + color + ", po=" + po + ", buyer="
                + buyer + ", orderRef=" + orderRef + ", productType=" + productType + ")";
    }
}
