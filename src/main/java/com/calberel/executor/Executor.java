package com.calberel.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background pools; IO runs file and network work off the main thread.
 */
public class Executor {
    public static final ExecutorService IO = Executors.newCachedThreadPool();
}
