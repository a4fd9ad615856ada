// Stand-in for Google Play services: finished tasks, with a result or with an error.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Done<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Done<>(null, e);
    }

    private static final class Done<T> extends Task<T> {
        private final T result;
        private final Exception error;

        Done(T result, Exception error) {
            this.result = result;
            this.error = error;
        }

        @Override
        public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
            if (error == null) return result;
            if (exceptionType.isInstance(error)) throw exceptionType.cast(error);
            // Other errors come wrapped in a plain RuntimeException; the real Task throws
            // RuntimeExecutionException.
            throw new RuntimeException(error);
        }
    }
}
