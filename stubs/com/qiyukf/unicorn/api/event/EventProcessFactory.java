/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    /** The handler for an SDK event type, or null to leave it to the SDK. */
    UnicornEventBase eventOf(int type);
}
