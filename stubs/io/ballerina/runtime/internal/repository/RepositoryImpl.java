// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.repository;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.values.BObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the program knows about itself: runtime home/version, root module, services and listeners. */
public final class RepositoryImpl {
    /** A service attached to a listener at an attach point. */
    public static final class ServiceEntry {
        public final BObject listener;
        public final BObject service;
        public final Object attachPoint;

        ServiceEntry(BObject listener, BObject service, Object attachPoint) {
            this.listener = listener;
            this.service = service;
            this.attachPoint = attachPoint;
        }
    }

    private static String home;
    private static String version;
    private static Module rootModule;
    private static boolean isTest;
    private static final List<ServiceEntry> SERVICES = Collections.synchronizedList(new ArrayList<>());

    private RepositoryImpl() {
    }

    public static void addBallerinaRuntimeInformation(String balHome, String balVersion, Module root, boolean test) {
        home = balHome;
        version = balVersion;
        rootModule = root;
        isTest = test;
    }

    public static void addServiceListener(BObject listener, BObject service, Object attachPoint) {
        SERVICES.add(new ServiceEntry(listener, service, attachPoint));
    }
}
