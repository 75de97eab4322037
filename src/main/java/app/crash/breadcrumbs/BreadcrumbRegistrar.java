package app.crash.breadcrumbs;

import b7.p_2;

/**
 * Abstraction for registering breadcrumb handlers.
 */
public interface BreadcrumbRegistrar {
    /**
     * Implementations decide whether the handler is actually kept; callers cannot assume it will
     * receive events.
     */
    void registerHandler(p_2 handler);
}
