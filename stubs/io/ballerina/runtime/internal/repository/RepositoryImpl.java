// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.repository;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.values.BObject;

/**
 * What the program tells the runtime about itself: runtime home/version, root module, services and
 * listeners. Nothing in this program queries it, so nothing is kept.
 */
public final class RepositoryImpl {
    private RepositoryImpl() {
    }

    public static void addBallerinaRuntimeInformation(String balHome, String balVersion, Module root, boolean test) {
    }

    public static void addServiceListener(BObject listener, BObject service, Object attachPoint) {
    }
}
