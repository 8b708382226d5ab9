package com.calberel;

/**
 * Ids of the data-binding variables; the code passes lastPosition and viewModel as 1 and 2.
 */
public class BR {
    public static final int _all = 0;
    public static final int lastPosition = 1;
    public static final int viewModel = 2;
}
