package com.marswin89.marsdaemon;

import android.app.Service;

/**
 * Stand-in for MarsDaemon's ForegroundService, a keep-alive helper that raises a service's process
 * priority (a device-level trick, not rebuilt). a(service) lets the service run as it is.
 */
public final class ForegroundService {

    private ForegroundService() {
    }

    public static void a(Service service) {
    }
}
