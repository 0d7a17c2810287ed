/*
 * An ExecutorService that is also AutoCloseable, whose submit(Callable) returns a v.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface x extends ExecutorService, AutoCloseable {
    v submit(Callable callable);
}
