/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api;

import java.io.Serializable;

/**
 * Where a chat was opened from, with the product card to send when it opens.
 */
public class ConsultSource implements Serializable {
    public String sourceId;
    public String sourceTitle;
    public String custom;
    public String title;
    public String uri;
    public ProductDetail productDetail;

    public ConsultSource(String sourceId, String sourceTitle, String custom) {
        this.sourceId = sourceId;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
