/*
 * Stand-in for HMS's Task (com.huawei.hmf.tasks, not served by any registry): the finished outcome
 * of an HMS call, either a result or the exception it failed with.
 */
package com.huawei.hmf.tasks;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
