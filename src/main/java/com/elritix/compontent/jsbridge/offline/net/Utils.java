package com.elritix.compontent.jsbridge.offline.net;

/** Failure handling of OfflineCallback's retrofit role (as retrofit's package-private Utils). */
final class Utils {
    private Utils() {
    }

    /** Rethrows errors no callback may swallow: VM errors, thread death and linkage errors. */
    static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
