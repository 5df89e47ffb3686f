package com.telvivo.grid;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.StubServer;

/**
 * Robolectric as the app's host: the server stand-in runs once for the whole JVM, outside the
 * sandbox, and grid.domain points ApiController at it before the app first loads.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        // The static block runs once per JVM, before any test starts.
        StubServer.shared();
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes under stubserver come from the normal class loader, not each sandbox's, so every
        // test shares the same running server.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }
}
